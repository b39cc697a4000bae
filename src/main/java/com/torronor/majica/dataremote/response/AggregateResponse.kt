/*
 * Holds the start and end dates of a JSON response as nullable raw strings.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AggregateResponse(
    @JsonFieldName(name = "endDate")
    val endDate: String? = null,
    @JsonFieldName(name = "startDate")
    val startDate: String? = null,
)
