/*
 * Wraps the auth token alone, under the JSON key authtoken.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetSecretTokenBody(
    @f_2(name = "authtoken")
    val authToken: String
)
