package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * authToken is non-null with no default, so it is required.
 */
@Keep
data class AuthTokenResponse(
    @JsonFieldName(name = "authToken") val authToken: String,
)
