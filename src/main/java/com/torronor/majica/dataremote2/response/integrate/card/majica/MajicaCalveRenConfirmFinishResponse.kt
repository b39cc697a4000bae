package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Same fields as MajicaCalveRenConfirmDescriptionResponse, including the "button" and
 * "button2" names on confirm and cancel.
 */
@Keep
data class MajicaCalveRenConfirmFinishResponse(
    @f_2(name = "title")
    val title: String? = null,
    @f_2(name = "description")
    val description: String? = null,
    @f_2(name = "button")
    val confirmButton: String? = null,
    @f_2(name = "button2")
    val cancelButton: String? = null
)
