/*
 * Carries a usage description parsed from JSON by Moshi: a title, lines of description text,
 * buttons, image and link URLs, and a settings explanation URL.
 */
package com.torronor.majica.dataremote.response.charge

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.ButtonResponse
import com.squareup.moshi.Json as JsonFieldName

/**
 * Only needSettingExplanationUrl is non-null with no default, so the JSON must supply it.
 */
@Keep
data class UseDescriptionResponse(
    @JsonFieldName(name = "title")
    val title: String? = null,
    @JsonFieldName(name = "description")
    val description: List<String>? = null,
    @JsonFieldName(name = "button")
    val button: List<ButtonResponse>? = null,
    @JsonFieldName(name = "imageUrl")
    val imageUrl: String? = null,
    @JsonFieldName(name = "linkUrl")
    val linkUrl: String? = null,
    @JsonFieldName(name = "needSettingExplanationUrl")
    val needSettingExplanationUrl: String,
)
