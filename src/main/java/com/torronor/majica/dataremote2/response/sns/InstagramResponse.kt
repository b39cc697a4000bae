/*
 * Maps an Instagram token reply; each field is a nullable String that stays null when its key is
 * absent.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class InstagramResponse(
    @f_2(name = "access_token")
    val accessToken: String? = null,
    @f_2(name = "user_id")
    val userId: String? = null,
    @f_2(name = "id")
    val id: String? = null,
    @f_2(name = "username")
    val userName: String? = null
)
