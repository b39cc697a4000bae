/*
 * Moshi-serialized request body pairing loginTel with a password and an integer status under
 * lowercase JSON keys.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SMSAuthRequestBody(
    @f_2(name = "logintel")
    val loginTel: String,
    @f_2(name = "password")
    val password: String,
    @f_2(name = "status")
    val status: Int,
)
