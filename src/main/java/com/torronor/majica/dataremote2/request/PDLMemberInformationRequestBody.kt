/*
 * Moshi request body pairing a required auth token with a required type string.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PDLMemberInformationRequestBody(
    @f_2(name = "authtoken")
    val authtoken: String,

    @f_2(name = "type")
    val type: String,
)
