/*
 * Holds a category's index, code, title and image URL, with a nullable list of
 * CouponInfoItemSubCategory; every field defaults to null.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoItemCategory(
    val index: Int? = null,
    val code: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val itemSubCategories: List<CouponInfoItemSubCategory>? = null,
)
