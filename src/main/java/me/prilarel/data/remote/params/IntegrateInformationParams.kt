/*
 * Gson request body holding a single required label string, serialized under label.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class IntegrateInformationParams(
    @SerializedName("label")
    val label: String
)
