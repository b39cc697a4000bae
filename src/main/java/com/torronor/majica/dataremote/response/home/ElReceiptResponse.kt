/*
 * Holds a URL and a screen name read from JSON; both keys are required and cannot be null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class ElReceiptResponse(
    @JsonFieldName(name = "url")
    val url: String,
    @JsonFieldName(name = "screenName")
    val screenName: String,
)
