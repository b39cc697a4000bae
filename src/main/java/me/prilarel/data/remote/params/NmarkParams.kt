/*
 * One label and its last reference, nested in the nmarks list of MessageParams.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class NmarkParams(
    @SerializedName("label")
    val label: String? = null,

    @SerializedName("lastreference")
    val lastreference: String? = null
)
