/*
 * Holds one coupon link read from JSON: an image URL, a title and a target URL, each null when its
 * key is missing.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class Couponlink(
    @JsonFieldName(name = "imageUrl")
    val imageUrl: String? = null,
    @JsonFieldName(name = "title")
    val title: String? = null,
    @JsonFieldName(name = "url")
    val url: String? = null
)
