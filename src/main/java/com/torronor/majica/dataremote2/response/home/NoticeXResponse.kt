/*
 * Has the same title and "path_or_link" fields as NoticeResponse plus a "date", kept as a raw
 * string with no date parsing.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NoticeXResponse(
    @JsonFieldName(name = "date")
    val date: String? = null,
    @JsonFieldName(name = "path_or_link")
    val pathOrLink: String? = null,
    @JsonFieldName(name = "title")
    val title: String? = null
)
