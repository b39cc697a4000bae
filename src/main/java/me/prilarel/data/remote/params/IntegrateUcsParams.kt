/*
 * Gson request body with one required card number, serialized under cardno.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class IntegrateUcsParams(
    @SerializedName("cardno")
    val card: String
)
