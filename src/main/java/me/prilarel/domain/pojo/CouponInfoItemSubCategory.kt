/*
 * Plain holder for one coupon sub-category entry; every field is nullable and defaults to null.
 */
package me.prilarel.domain.pojo

data class CouponInfoItemSubCategory(val index: Int? = null,
                                     val code: String? = null,
                                     val title: String? = null,
                                     val imageUrl: String? = null)
