/*
 * Pairs an event name with its parameters, which Moshi reads as a map where every value must be an
 * integer.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class EventResponse(
    @JsonFieldName(name = "eventName")
    val eventName: String,
    @JsonFieldName(name = "eventParams")
    val eventParams: Map<String, Int>
)
