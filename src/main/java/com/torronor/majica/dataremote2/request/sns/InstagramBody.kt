/*
 * Holds the OAuth 2.0 authorization-code token request fields, each mapped by Moshi to its
 * snake_case JSON key.
 */
package com.torronor.majica.dataremote2.request.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every field defaults to null except grantType, which defaults to authorization_code.
 */
@Keep
data class InstagramBody(
    @f_2(name = "client_id") val clientId: String? = null, // クライアントID
    @f_2(name = "client_secret") val clientSecret: String? = null, // クライアントシークレット
    @f_2(name = "redirect_uri") val redirectUri: String? = null, // リダイレクトURI
    @f_2(name = "code") val code: String? = null, // コード
    @f_2(name = "grant_type") val grantType: String = "authorization_code", // grant type
)
