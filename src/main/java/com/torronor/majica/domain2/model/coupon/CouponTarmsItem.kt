/*
 * Holds up to three nullable text lines, each defaulting to null.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponTarmsItem(
    val line1: String? = null,
    val line2: String? = null,
    val line3: String? = null
)
