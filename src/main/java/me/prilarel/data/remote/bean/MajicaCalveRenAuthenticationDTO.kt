/*
 * Carries optional display text for an authentication screen: a title, two descriptions and a
 * button label.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key description2 is read into authWarning.
 */
data class MajicaCalveRenAuthenticationDTO(
    @SerializedName("title")     val title          : String? = null,
    @SerializedName("description") val description    : String? = null,
    @SerializedName("description2")   val authWarning    : String? = null,
    @SerializedName("button")    val button         : String? = null
)
