/*
 * Carries the fields of a JSON request body for Moshi, each property mapped to the lowercase key
 * named in its Json annotation.
 */
package com.torronor.majica.dataremote2.request.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * All fields default to null, and Moshi by default leaves null properties out of the JSON it
 * writes.
 */
@Keep
data class AuthUserExistBody(
    @f_2(name = "logintel") val loginTel: String? = null,
    @f_2(name = "email") val email: String? = null,
    @f_2(name = "loginstatus") val loginStatus: String? = null,
    @f_2(name = "status") val status: String? = null,
    @f_2(name = "birthday") val birthday: String? = null,
    @f_2(name = "registeredflg") val registeredFlg: String? = null,
    @f_2(name = "termid") val termId: String? = null,
    @f_2(name = "authtoken") val authToken: String? = null,
    @f_2(name = "password") val password: String? = null,
)
