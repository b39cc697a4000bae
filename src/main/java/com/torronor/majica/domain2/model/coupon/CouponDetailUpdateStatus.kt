/*
 * Like CouponDetail, but holds one coupon item instead of a list; every property defaults to null.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponDetailUpdateStatus(
    val store: CouponDetail.Store? = null,
    val reserved: CouponInfoReserved? = null,
    val coupon: CouponInfoItemData? = null,
)
