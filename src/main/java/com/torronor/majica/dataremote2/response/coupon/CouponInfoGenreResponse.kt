/*
 * Maps one coupon genre entry from JSON: index, code and title, each null when absent, with Keep
 * guarding it from shrinking.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class CouponInfoGenreResponse(
    @JsonFieldName(name = "index") val index: Int? = null,
    @JsonFieldName(name = "code") val code: String? = null,
    @JsonFieldName(name = "title") val title: String? = null
)
