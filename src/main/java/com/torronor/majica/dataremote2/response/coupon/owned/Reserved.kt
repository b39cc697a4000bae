/*
 * Holds coupon counts, remnant figures and one message string, each read from the JSON key named
 * in its @Json annotation by Moshi.
 */
package com.torronor.majica.dataremote2.response.coupon.owned

import com.squareup.moshi.Json

/**
 * Every field is nullable with a null default, so a key missing from the JSON reads as null.
 */
data class Reserved(

	@Json(name = "remnant")
	val remnant: Int? = null,

	@Json(name = "countPick")
	val countPick: Int? = null,

	@Json(name = "countLater")
	val countLater: Int? = null,

	@Json(name = "countWelcome")
	val countWelcome: Int? = null,

	@Json(name = "count")
	val count: Int? = null,

	@Json(name = "remnantLater")
	val remnantLater: Int? = null,

	@Json(name = "countSoon")
	val countSoon: Int? = null,

	@Json(name = "bubblepopMessage")
	val bubblepopMessage: String? = null,

	@Json(name = "remnantSoon")
	val remnantSoon: Int? = null
)
