/*
 * Has the same fields as CouponInfoItemCategory but no nested list; every field defaults to null.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoItemSubCategory(
    val index: Int? = null,
    val code: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
)
