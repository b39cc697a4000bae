/*
 * Moshi model of a notice within a screen. Both fields default to null.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MemberAuthNoticeResponse(
    @f_2(name = "title") val title: String? = null,
    @f_2(name = "description") val description: String? = null
)
