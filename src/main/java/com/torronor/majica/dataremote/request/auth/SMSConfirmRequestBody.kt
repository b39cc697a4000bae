/*
 * Holds a confirmation number, a token, an external service name and two integer codes, which
 * Moshi writes under the lowercase keys named beside each property.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class SMSConfirmRequestBody(
    @JsonFieldName(name = "authnumber") val authNumber: String,
    @JsonFieldName(name = "authtoken") val authToken: String,
    @JsonFieldName(name = "externalservice") val externalService: String,
    @JsonFieldName(name = "loginstatus") val loginStatus: Int,
    @JsonFieldName(name = "mode") val mode: Int
)
