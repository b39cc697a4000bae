/*
 * Moshi model of a screen that groups text with link entries and a notice.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every field defaults to null when its key is missing.
 */
@Keep
data class MdcScreenResponse(
    @f_2(name = "title") val title: String? = null,
    @f_2(name = "description") val description: String? = null,
    @f_2(name = "link") val link: List<MemberAuthLinkResponse>? = null,
    @f_2(name = "notice") val notice: MemberAuthNoticeResponse? = null
)
