/*
 * One coupon category; each display and lookup field defaults to null.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoCategory(
    val index: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val title: String? = null,
    val iconImageUrl: String? = null,
    val shortTitle: String? = null
)
