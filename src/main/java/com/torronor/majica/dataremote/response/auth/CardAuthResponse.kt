package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * カード認証のレスポンス
 */
@Keep
data class CardAuthResponse (
    @f_2(name = "accessToken") val accessToken : String,
    @f_2(name = "authToken") val authToken : String,
    @f_2(name = "isAppMember") val isAppMember : Boolean?,
    @f_2(name = "registered") val registered : Boolean
)
