/*
 * Moshi model of a password-auth member: the JSON key logintel fills loginTel, and all four fields
 * are non-null.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class PasswordAuthMemberResponse(
    @f_2(name = "authToken") val authToken: String,
    @f_2(name = "logintel") val loginTel: String,
    @f_2(name = "authType") val authType: Int,
    @f_2(name = "email") val email: String
)
