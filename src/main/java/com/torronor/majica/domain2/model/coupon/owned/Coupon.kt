/*
 * One page of owned-coupon results: store entries, paging counters and expiration notice, all
 * nullable with null defaults.
 */
package com.torronor.majica.domain2.model.coupon.owned

data class Coupon(
	val discountPriceSum: Int? = null,
	val isLast: Boolean? = null,
	val stores: List<StoresItem>? = null,
	val serialStoreId: Int? = null,
	val count: Int? = null,
	val pageSize: Int? = null,
	val expiration: Boolean? = null,
	val expirationMsg: String? = null,
	val expirationTermDate: String? = null,
	val pageNum: Int? = null
)
