/*
 * Wraps an optional Coupon page; omitting it leaves coupon null.
 */
package com.torronor.majica.domain2.model.coupon.owned

data class CouponOwned(
	val coupon: Coupon? = null
)
