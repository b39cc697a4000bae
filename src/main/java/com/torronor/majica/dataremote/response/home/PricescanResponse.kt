/*
 * Moshi model for a price-scan block; each field defaults to null, so JSON with any of these keys
 * absent still parses.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PricescanResponse(
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "intro") val intro: IntroResponse? = null,
    @JsonFieldName(name = "noticeimage") val noticeimage: String? = null,
)
