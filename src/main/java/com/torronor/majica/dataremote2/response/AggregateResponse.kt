/*
 * Moshi response holding start and end dates as raw strings; either may be missing and stays null.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AggregateResponse(
    @JsonFieldName(name = "endDate") val endDate: String? = null,
    @JsonFieldName(name = "startDate") val startDate: String? = null,
)
