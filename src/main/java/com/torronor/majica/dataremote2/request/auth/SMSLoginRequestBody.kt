/*
 * Moshi request body with loginTel, password and termid, all non-null Strings written under
 * matching lowercase keys.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SMSLoginRequestBody(
    @f_2(name = "logintel")
    val loginTel: String,
    @f_2(name = "password")
    val password: String,
    @f_2(name = "termid")
    val termid: String,
)
