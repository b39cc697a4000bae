/*
 * Moshi model of an access token, cardno and pinno; its Json names target the backing fields
 * through the field use-site.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class TokenResponse(
    @field:f_2(name = "accessToken") val accessToken: String,
    @field:f_2(name = "cardno") val cardno: String,
    @field:f_2(name = "pinno") val pinno: String
)
