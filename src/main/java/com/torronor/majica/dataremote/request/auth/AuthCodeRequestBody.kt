/*
 * Request body pairing authCode with authToken, both required strings.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class AuthCodeRequestBody(
    @f_2(name = "authcode")
    val authCode: String,
    @f_2(name = "authtoken")
    val authToken: String
)
