/*
 * Maps a notice with a title and a path or link, both defaulting to null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NoticeResponse(
    @f_2(name = "path_or_link")
    val pathOrLink: String? = null,
    @f_2(name = "title")
    val title: String? = null,
)
