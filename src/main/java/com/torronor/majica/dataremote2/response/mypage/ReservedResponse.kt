/*
 * Reservation counts plus the bubblepopMessage string, read from JSON. Every field is nullable, so
 * a missing count arrives as null rather than zero, and callers must handle that.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

/**
 * Moshi maps each property to the JSON key of the same name.
 */
@Keep
data class ReservedResponse(
    @com.squareup.moshi.Json(name = "count") val count: Int?,
    @com.squareup.moshi.Json(name = "remnant") val remnant: Int?,
    @com.squareup.moshi.Json(name = "countPick") val countPick: Int?,
    @com.squareup.moshi.Json(name = "countSoon") val countSoon: Int?,
    @com.squareup.moshi.Json(name = "countLater") val countLater: Int?,
    @com.squareup.moshi.Json(name = "remnantLater") val remnantLater: Int?,
    @com.squareup.moshi.Json(name = "countWelcome") val countWelcome: Int?,
    @com.squareup.moshi.Json(name = "bubblepopMessage") val bubblepopMessage: String?
)
