/*
 * Pairs a cuid string with a list of EventResponse entries, which Moshi reads from the nested
 * "events" array.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AppsflyerResponse(
    @JsonFieldName(name = "cuid")
    val cuid: String,
    @JsonFieldName(name = "events")
    val events: List<EventResponse>
)
