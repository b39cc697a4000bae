/*
 * Moshi request body for SMS confirmation; authNumber and externalService are required, while
 * authToken, loginStatus and mode may be null.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SMSConfirmRequestBody(
    @f_2(name = "authnumber")
    val authNumber: String,
    @f_2(name = "authtoken")
    val authToken: String?,
    @f_2(name = "externalservice")
    val externalService: String,
    @f_2(name = "loginstatus")
    val loginStatus: Int?,
    @f_2(name = "mode")
    val mode: Int?,
)
