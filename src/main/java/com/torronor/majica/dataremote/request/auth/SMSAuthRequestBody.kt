/*
 * Bundles a login phone number, a password and an integer status that Moshi writes as a three-key
 * JSON object.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class SMSAuthRequestBody(
    @JsonFieldName(name = "logintel") val loginTel: String,
    @JsonFieldName(name = "password") val password: String,
    @JsonFieldName(name = "status") val status: Int
)
