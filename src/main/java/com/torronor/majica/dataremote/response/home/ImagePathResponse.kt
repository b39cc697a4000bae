/*
 * Moshi maps JSON keys blue, pink and red to nullable image path strings; missing keys stay null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class ImagePathResponse(
    @JsonFieldName(name = "blue") val blue: String? = null,
    @JsonFieldName(name = "pink") val pink: String? = null,
    @JsonFieldName(name = "red") val red: String? = null,
)
