/*
 * Gson parses a hospital name and a contact flag, and either stays null when its key is missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class HospitalInfoDTO(
    @SerializedName("contactFlg") val contactFlg: Boolean? = null,
    @SerializedName("hospitalName") val hospitalName: String? = null
)
