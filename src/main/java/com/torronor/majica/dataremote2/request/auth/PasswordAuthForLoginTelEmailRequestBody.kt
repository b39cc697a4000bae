/*
 * Request body with a single authtoken field, the same JSON shape as GetSecretTokenBody.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PasswordAuthForLoginTelEmailRequestBody(
    @f_2(name = "authtoken")
    val authToken: String
)
