package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The card integration information answer: the page URL, the description screen and the card
 * authentication screen.
 */
data class MajicaIntegrateDTO(
    @SerializedName("url") val url: String? = null,
    @SerializedName("description") val description: MajicaIntegrateDescriptionDTO? = null,
    @SerializedName("cardAuthentication") val cardAuthentication: MajicaCalveRenAuthenticationDTO? = null
)
