/*
 * Holds reserved-coupon counts and a message from JSON; missing keys leave fields null.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * JSON key bubblepopMessage maps to bubblePopMessage through the annotation, not the property
 * name.
 */
@Keep
data class CouponInfoReservedResponse(
    @f_2(name = "count")
    val count: Int? = null,
    @f_2(name = "remnant")
    val remnant: Int? = null,
    @f_2(name = "countPick")
    val countPick: Int? = null,
    @f_2(name = "countSoon")
    val countSoon: Int? = null,
    @f_2(name = "remnantSoon")
    val remnantSoon: Int? = null,
    @f_2(name = "countWelcome")
    val countWelcome: Int? = null,
    @f_2(name = "bubblepopMessage")
    val bubblePopMessage: String? = null,
)
