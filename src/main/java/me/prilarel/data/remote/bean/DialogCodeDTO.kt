package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The texts of a dialog code: the GPS approval prompt.
 */
data class DialogCodeDTO(
    @SerializedName("gps_approve") val dialogGPSDTO: DialogGPSDTO? = null
)
