/*
 * Declares a Moshi-mapped payload that pairs the "cuid" string with the EventResponse list under
 * "events".
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

import com.torronor.majica.dataremote.response.auth.EventResponse

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AppsflyerResponse(
    @JsonFieldName(name = "cuid") val cuid: String,
    @JsonFieldName(name = "events") val events: List<EventResponse>
)
