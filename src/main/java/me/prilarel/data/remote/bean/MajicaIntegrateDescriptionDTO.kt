package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The description screen of the card integration, with the agreements to accept.
 */
data class MajicaIntegrateDescriptionDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("agreements") val agreements: List<MajicaIntegrateDescriptionAgreementDTO>? = null
)
