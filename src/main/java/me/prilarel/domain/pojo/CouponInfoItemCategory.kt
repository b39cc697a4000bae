/*
 * Holds a coupon item category with its own nested list of CouponInfoItemSubCategory. Every field
 * defaults to null.
 */
package me.prilarel.domain.pojo

data class CouponInfoItemCategory(val index: Int? = null,
                              val code: String? = null,
                              val title: String? = null,
                              val imageUrl: String? = null,
                              val itemSubCategories: List<CouponInfoItemSubCategory>? = null
)
