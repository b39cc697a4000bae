/*
 * One store and its coupon items; items defaults to an empty list, while iconPathH has no default
 * and must always be passed.
 */
package com.torronor.majica.domain2.model.coupon.owned

import com.torronor.majica.domain2.model.coupon.CouponInfoItemData

data class StoresItem(
	val useLocalImage: Boolean? = null,
	val serialStoreId: Int? = null,
	val businessCategory: Int? = null,
	val name: String? = null,
	val isAllCancel: Boolean? = null,
	val shortName: String? = null,
	val iconPathH: String?,
    val items: List<CouponInfoItemData> = listOf()
)
