package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

/**
 * Request body for the SMS login.
 *
 * @property loginTel the login phone number of the account.
 * @property password a password of the account.
 * @property termid the terminal id.
 */
@Keep
data class SMSLoginRequestBody(
    @f_2(name = "logintel")
    val loginTel: String,
    @f_2(name = "password")
    val password: String,
    @f_2(name = "termid")
    val termid: String,
)
