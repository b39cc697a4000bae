/*
 * Holds up to three text lines of coupon terms, mapped from JSON by Moshi.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * A line whose JSON key is absent stays null.
 */
@Keep
data class CouponTarmsItemResponse(
    @JsonFieldName(name = "line1")
    val line1: String? = null,

    @JsonFieldName(name = "line2")
    val line2: String? = null,

    @JsonFieldName(name = "line3")
    val line3: String? = null
)
