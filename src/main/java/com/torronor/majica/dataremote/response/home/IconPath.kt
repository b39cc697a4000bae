/*
 * Moshi maps the JSON keys blue, pink and red to three nullable icon path strings.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class IconPath(
    @JsonFieldName(name = "blue") val blue: String? = null,
    @JsonFieldName(name = "pink") val pink: String? = null,
    @JsonFieldName(name = "red") val red: String? = null,
)
