/*
 * Wraps a single authToken string, the one field here with no null default.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AuthTokenResponse(
    @JsonFieldName(name = "authToken")
    val authToken: String
)
