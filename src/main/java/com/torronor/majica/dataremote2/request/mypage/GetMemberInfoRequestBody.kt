/*
 * Moshi request body with three required strings, sent as the JSON keys password, authtype and
 * authkey.
 */
package com.torronor.majica.dataremote2.request.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetMemberInfoRequestBody(
    @f_2(name = "password") val password: String,
    @f_2(name = "authtype") val authType: String,
    @f_2(name = "authkey") val authKey: String,
)
