/*
 * Request body pairing an authtype with an authkey, both sent as JSON strings.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PasswordAuthRequestBody(
    @f_2(name = "authtype")
    val authType: String,
    @f_2(name = "authkey")
    val authKey: String
)
