package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
メールアドレスでのチェック後のレスポンス
 */
@Keep
data class AuthEmailResponse (
    @f_2(name = "authToken") val authToken : String,
    @f_2(name = "authcodeExpired") val authCodeExpired : String = ""
)
