/*
 * Holds a coupon item label decoded from JSON: a code, a title and an icon image URL.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Absent keys decode to null.
 */
@Keep
data class CouponInfoItemLabelResponse(
    @JsonFieldName(name = "code")             val code: String? = null,
    @JsonFieldName(name = "title")            val title: String? = null,
    @JsonFieldName(name = "iconImageUrl")             val iconImageUrl: String? = null
)
