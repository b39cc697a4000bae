/*
 * Describes one store entry read from JSON by Moshi: its identifiers, names, icon path, two flags
 * and a nested list of coupon item responses.
 */
package com.torronor.majica.dataremote2.response.coupon.owned

import com.torronor.majica.dataremote2.response.coupon.CouponInfoItemDataResponse
import com.squareup.moshi.Json

/**
 * Only iconPathH lacks a default, so any direct constructor call must pass it, even if only as
 * null.
 */
data class StoresItemResponse(

	@Json(name = "useLocalImage")
	val useLocalImage: Boolean? = null,

	@Json(name = "serialStoreId")
	val serialStoreId: Int? = null,

	@Json(name = "businessCategory")
	val businessCategory: Int? = null,

	@Json(name = "iconPathH")
	val iconPathH: String?,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "isAllCancel")
	val isAllCancel: Boolean? = null,

	@Json(name = "shortName")
	val shortName: String? = null,

	@Json(name = "items")
	val items: List<CouponInfoItemDataResponse>? = null
)
