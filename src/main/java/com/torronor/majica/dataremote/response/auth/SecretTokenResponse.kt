package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * シークレットトークンを返すレスポンスクラスです。
 *
 * @property secretToken シークレットトークン
 */
@Keep
data class SecretTokenResponse(
    @f_2(name = "secretToken")
    val secretToken: String
)
