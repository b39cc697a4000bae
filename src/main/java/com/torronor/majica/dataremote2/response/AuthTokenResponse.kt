/*
 * Response carrying one required authToken string from the JSON body.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AuthTokenResponse(
    @JsonFieldName(name = "authToken") val authToken: String,
)
