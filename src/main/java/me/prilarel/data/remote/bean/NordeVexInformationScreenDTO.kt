package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The screen of the UCS linkage information: its texts, the agreement checkboxes and the links.
 */
data class NordeVexInformationScreenDTO(
    @SerializedName("description") val description: String? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("agreement") val agreement: NordeVexInformationAgreementDTO? = null,
    @SerializedName("links") val links: List<NordeVexInformationLinkDTO>? = null
)
