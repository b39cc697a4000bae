/*
 * Pairs authtoken with type; here type is a String, unlike the Int type in CardAuthRequestBody.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MemberInfoRequestBody(
    @f_2(name = "authtoken")
    val authtoken: String,
    @f_2(name = "type")
    val type: String
)
