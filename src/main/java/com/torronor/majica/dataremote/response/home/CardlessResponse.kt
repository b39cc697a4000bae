/*
 * Wraps a single optional authType integer read from JSON, which is null when the key is missing.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class CardlessResponse(
    @JsonFieldName(name = "authType")
    val authType: Int? = null,
)
