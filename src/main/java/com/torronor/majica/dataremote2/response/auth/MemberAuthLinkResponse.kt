/*
 * Moshi model of one entry in a screen's link list. Every field defaults to null when its key is
 * absent.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MemberAuthLinkResponse(
    @f_2(name = "index") val index: String? = null,
    @f_2(name = "caption") val caption: String? = null,
    @f_2(name = "path_or_link") val pathOrLink: String? = null
)
