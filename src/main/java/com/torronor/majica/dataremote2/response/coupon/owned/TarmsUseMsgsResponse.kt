/*
 * Carries three nullable text lines, each mapped by Moshi from its own JSON key.
 */
package com.torronor.majica.dataremote2.response.coupon.owned

import com.squareup.moshi.Json

data class TarmsUseMsgsResponse(

	@Json(name = "line3")
	val line3: String? = null,

	@Json(name = "line2")
	val line2: String? = null,

	@Json(name = "line1")
	val line1: String? = null
)
