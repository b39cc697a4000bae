/*
 * Moshi model pairing a behavior string with a list of function id strings, both null when absent.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class UnavailableResponse(
    @JsonFieldName(name = "behavior") val behavior: String? = null,
    @JsonFieldName(name = "functionId") val functionId: List<String>? = null,
)
