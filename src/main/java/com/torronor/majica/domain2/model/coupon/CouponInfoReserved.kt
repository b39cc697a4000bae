/*
 * Coupon counts plus a message, each null by default, so absent data reads as null rather than
 * zero.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoReserved(
    val count: Int? = null,
    val remnant: Int? = null,
    val countPick: Int? = null,
    val countSoon: Int? = null,
    val remnantSoon: Int? = null,
    val countWelcome: Int? = null,
    val bubblePopMessage: String? = null
)
