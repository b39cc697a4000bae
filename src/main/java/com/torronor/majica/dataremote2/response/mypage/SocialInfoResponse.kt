/*
 * Holds a caption plus an account name that may be null; SnsResponse uses it for both its twitter
 * and instagram fields.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SocialInfoResponse(
    @f_2(name = "caption") val caption: String,
    @f_2(name = "accountname") val accountname: String?
)
