/*
 * Holds one usage-description block decoded by Moshi: a title, lines of text, an image URL, a link
 * URL and nested ButtonResponse entries, all nullable and defaulting to null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.ButtonResponse
import com.squareup.moshi.Json as JsonFieldName

/**
 * These JSON keys are camelCase and match the property names.
 */
@Keep
data class Usedescription(
    @JsonFieldName(name = "button")
    val button: List<ButtonResponse>? = null,
    @JsonFieldName(name = "description")
    val description: List<String>? = null,
    @JsonFieldName(name = "imageUrl")
    val imageUrl: String? = null,
    @JsonFieldName(name = "linkUrl")
    val linkUrl: String? = null,
    @JsonFieldName(name = "title")
    val title: String? = null
)
