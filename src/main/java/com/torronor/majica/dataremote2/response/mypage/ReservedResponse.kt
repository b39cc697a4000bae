package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

/**
 * Every count is nullable, so callers must pick a default such as zero when a key is absent.
 */
@Keep
data class ReservedResponse(
    @si.f_2(name = "count") val count: Int?,
    @si.f_2(name = "remnant") val remnant: Int?,
    @si.f_2(name = "countPick") val countPick: Int?,
    @si.f_2(name = "countSoon") val countSoon: Int?,
    @si.f_2(name = "countLater") val countLater: Int?,
    @si.f_2(name = "remnantLater") val remnantLater: Int?,
    @si.f_2(name = "countWelcome") val countWelcome: Int?,
    @si.f_2(name = "bubblepopMessage") val bubblepopMessage: String?
)
