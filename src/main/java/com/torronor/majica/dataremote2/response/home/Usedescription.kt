/*
 * Moshi JSON model for a description block holding buttons, text lines, an image URL, a link URL
 * and a title.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.ButtonResponse
import com.squareup.moshi.Json as f_2

/**
 * All fields default to null, so absent keys stay null.
 */
@Keep
data class Usedescription(
    @f_2(name = "button")
    val button: List<ButtonResponse>? = null,

    @f_2(name = "description")
    val description: List<String>? = null,

    @f_2(name = "imageUrl")
    val imageUrl: String? = null,

    @f_2(name = "linkUrl")
    val linkUrl: String? = null,

    @f_2(name = "title")
    val title: String? = null
)
