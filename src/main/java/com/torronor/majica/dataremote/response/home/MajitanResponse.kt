/*
 * Maps a body with one untyped paymentid field, null when absent.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MajitanResponse(
    @f_2(name = "paymentid")
    val paymentid: Any? = null,
)
