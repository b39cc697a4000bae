/*
 * Carries an SNS account update for Moshi: id, status, action number, access token and secret,
 * user name and ID, and last message.
 */
package com.torronor.majica.dataremote2.request.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every field defaults to null, and each JSON key is camelCase and equals its property name.
 */
@Keep
data class SnsUpdateBody(
    @f_2(name = "snsId") val snsId: String? = null, // snsID
    @f_2(name = "status") val status: String? = null,
    @f_2(name = "actionNumber") val actionNumber: String? = null,
    @f_2(name = "authToken") val authToken: String? = null, // アクセストークン
    @f_2(name = "authTokenSecret") val authTokenSecret: String? = null, // アクセストークンシークレット
    @f_2(name = "userName") val userName: String? = null, // SNSのユーザー名
    @f_2(name = "userId") val userId: String? = null, // SNSのユーザーID
    @f_2(name = "lastMessage") val lastMessage: String? = null,
)
