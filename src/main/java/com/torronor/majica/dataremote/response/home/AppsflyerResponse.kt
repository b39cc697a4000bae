/*
 * Groups a cuid with a list of EventResponse items from JSON; both are nullable but have no
 * default values.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.auth.EventResponse
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AppsflyerResponse(
    @JsonFieldName(name = "cuid")
    val cuid: String?,
    @JsonFieldName(name = "events")
    val events: List<EventResponse>?,
)
