/*
 * Moshi model for usage guidance, with a title, description lines, ButtonResponse buttons, and
 * image and link URLs, all optional.
 */
package com.torronor.majica.dataremote2.response.charge

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.ButtonResponse
import com.squareup.moshi.Json

@Keep
data class UseDescriptionResponse(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: List<String>? = null,
    @Json(name = "button") val button: List<ButtonResponse>? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "linkUrl") val linkUrl: String? = null,
    @Json(name = "needSettingExplanationUrl") val needSettingExplanationUrl: String
)
