/*
 * Describes one entry of the screen's links array, holding a replace_key value, a caption and a
 * url, each null when absent.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexInformationLinkResponse(
    @JsonFieldName(name = "replace_key") val replaceKey: String? = null,
    @JsonFieldName(name = "caption") val caption: String? = null,
    @JsonFieldName(name = "url") val url: String? = null
)
