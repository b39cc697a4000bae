/*
 * Maps a coupon page link's JSON title, description and couponCount; any missing key leaves its
 * field null.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CouponInfoPageLinkResponse(
    @f_2(name = "title")
    val title: String? = null,
    @f_2(name = "description")
    val description: String? = null,
    @f_2(name = "couponCount")
    val couponCount: Int? = null,
)
