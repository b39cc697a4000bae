/*
 * Request body for a password update, serialized by Moshi under the keys newpassword and
 * authtoken.
 */
package com.torronor.majica.dataremote2.request.member

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PasswordUpdateRequestBody(
    @JsonFieldName(name = "newpassword") val newPassword: String,
    @JsonFieldName(name = "authtoken")   val authToken: String
)
