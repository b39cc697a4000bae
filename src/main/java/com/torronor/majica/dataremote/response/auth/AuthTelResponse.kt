package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * 電話番号でのチェック後のレスポンス
 */
@Keep
data class AuthTelResponse (
    @f_2(name = "authToken") val authToken : String,
    @f_2(name = "authcodeExpired") val authCodeExpired : String = ""
)
