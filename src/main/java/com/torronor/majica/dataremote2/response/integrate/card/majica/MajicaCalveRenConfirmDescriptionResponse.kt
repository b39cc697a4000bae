/*
 * Moshi JSON model for a confirmation screen with a title, a description and two button texts.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * The JSON keys button and button2 map to confirmButton and cancelButton.
 */
@Keep
data class MajicaCalveRenConfirmDescriptionResponse(
    @f_2(name = "title")
    val title: String? = null,
    @f_2(name = "description")
    val description: String? = null,
    @f_2(name = "button")
    val confirmButton: String? = null,
    @f_2(name = "button2")
    val cancelButton: String? = null
)
