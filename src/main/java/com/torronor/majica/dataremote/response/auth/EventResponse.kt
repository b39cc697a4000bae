/*
 * Moshi-mapped response naming an event and its integer parameter values, keyed by parameter name.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class EventResponse(
    @f_2(name = "eventName")
    val eventName: String,
    @f_2(name = "eventParams")
    val eventParams: Map<String, Int>
)
