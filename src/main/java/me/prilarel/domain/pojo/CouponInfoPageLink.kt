/*
 * Holds a page link's title, description and coupon count, all nullable.
 */
package me.prilarel.domain.pojo

data class CouponInfoPageLink(val title: String? = null,
                              val description: String? = null,
                              val couponCount: Int? = null)
