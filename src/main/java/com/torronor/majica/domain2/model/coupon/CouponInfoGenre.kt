/*
 * One coupon genre; index, code and title default to null.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoGenre(
    val index: Int? = null,
    val code: String? = null,
    val title: String? = null
)
