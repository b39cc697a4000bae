/*
 * Request body where tel and updatedflg are required, and birthday defaults to an empty string,
 * not null.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class AuthTelRequestBody(
    @f_2(name = "tel")
    val tel: String,
    @f_2(name = "updatedflg")
    val updatedFlg: Int,
    @f_2(name = "birthday")
    val birthday: String = ""
)
