/*
 * Holds a code, title and icon URL; all three fields default to null.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoItemLabel(
    val code: String? = null,
    val title: String? = null,
    val iconImageUrl: String? = null,
)
