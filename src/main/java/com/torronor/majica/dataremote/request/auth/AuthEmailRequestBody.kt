/*
 * Email request body where updatedflg is a required integer, while authtoken, password and
 * birthday default to null so callers may leave them unset.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class AuthEmailRequestBody(
    @f_2(name ="email")
    val email: String,
    @f_2(name ="updatedflg")
    val updatedFlg: Int,
    @f_2(name ="authtoken")
    val authtoken: String? = null,
    @f_2(name ="password")
    val password: String? = null,
    @f_2(name ="birthday")
    val birthday: String? = null
)
