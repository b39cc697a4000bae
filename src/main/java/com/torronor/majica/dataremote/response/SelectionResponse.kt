/*
 * Describes one selectable entry decoded from JSON by Moshi. It carries text, image URLs, a
 * destination and an optional nested button, each bound to its JSON key through the aliased Json
 * annotation.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Every property defaults to null, so a missing key leaves that field empty.
 */
@Keep
data class SelectionResponse(
    @JsonFieldName(name = "button") val button: ButtonResponse? = null,
    @JsonFieldName(name = "code") val code: String? = null,
    @JsonFieldName(name = "index") val index: Int? = null,
    @JsonFieldName(name = "label") val label: String? = null,
    @JsonFieldName(name = "mImageUrl") val mImageUrl: String? = null,
    @JsonFieldName(name = "path_or_link") val pathOrLink: String? = null,
    @JsonFieldName(name = "sImageUrl") val sImageUrl: String? = null,
    @JsonFieldName(name = "status") val status: String? = null,
    @JsonFieldName(name = "title") val title: String? = null
)
