/*
 * Optional title, description and coupon count, each null by default.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoPageLink(
    val title: String? = null,
    val description: String? = null,
    val couponCount: Int? = null
)
