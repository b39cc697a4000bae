/*
 * Moshi JSON model for an authentication screen's title, description, warning text and button
 * text.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * The JSON key description2 fills authWarning, so the key and the property name differ.
 */
@Keep
data class MajicaCalveRenAuthenticationResponse(
    @f_2(name = "title")
    val title: String? = null,
    @f_2(name = "description")
    val description: String? = null,
    @f_2(name = "description2")
    val authWarning: String? = null,
    @f_2(name = "button")
    val button: String? = null,
)
