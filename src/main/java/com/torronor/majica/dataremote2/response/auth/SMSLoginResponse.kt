/*
 * Moshi model of an SMS-login reply holding two non-null strings, an auth token and an access
 * token.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class SMSLoginResponse(
    @f_2(name = "authToken") val authToken: String,
    @f_2(name = "accessToken") val accessToken: String
)
