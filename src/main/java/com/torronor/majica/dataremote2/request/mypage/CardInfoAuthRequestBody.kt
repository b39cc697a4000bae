/*
 * Wraps a single required authtoken value as a Moshi-serialized JSON request body.
 */
package com.torronor.majica.dataremote2.request.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CardInfoAuthRequestBody(
    @f_2(name = "authtoken") val authToken: String,
)
