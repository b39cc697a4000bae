/*
 * Moshi-parsed notice with date, title and path-or-link, each null when its JSON key is absent.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NoticeXResponse(
    @f_2(name = "date")
    val date: String? = null,
    @f_2(name = "path_or_link")
    val pathOrLink: String? = null,
    @f_2(name = "title")
    val title: String? = null
)
