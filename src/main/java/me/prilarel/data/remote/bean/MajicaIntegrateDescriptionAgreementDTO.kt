package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * One agreement checkbox of the card integration: whether it must be checked, its caption and
 * the error shown when it is not.
 */
data class MajicaIntegrateDescriptionAgreementDTO(
    @SerializedName("require") val require: Boolean = false,
    @SerializedName("checkboxCaption") val checkboxCaption: String? = null,
    @SerializedName("requireError") val requireError: String? = null
)
