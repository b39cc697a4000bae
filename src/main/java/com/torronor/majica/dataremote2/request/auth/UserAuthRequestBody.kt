/*
 * Request body with one required authtoken String, unlike the nullable authToken in the SMS
 * bodies.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UserAuthRequestBody(
    @f_2(name = "authtoken")
    val authtoken: String
)
