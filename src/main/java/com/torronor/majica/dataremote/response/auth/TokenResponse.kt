package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * アクセストークン処理に関するレスポンスクラスです。
 *
 * @property accessToken アクセストークン
 * @property cardno カード番号
 * @property pinno 暗証番号
 */
@Keep
data class TokenResponse(
    @field:f_2(name = "accessToken")
    val accessToken: String,
    @field:f_2(name = "cardno")
    val cardno: String,
    @field:f_2(name = "pinno")
    val pinno: String
)
