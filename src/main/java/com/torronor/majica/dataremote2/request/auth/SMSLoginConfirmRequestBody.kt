/*
 * Request body pairing a required authNumber with a nullable authToken, serialized by Moshi.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SMSLoginConfirmRequestBody(
    @f_2(name = "authnumber")
    val authNumber: String,
    @f_2(name = "authtoken")
    val authToken: String?,
)
