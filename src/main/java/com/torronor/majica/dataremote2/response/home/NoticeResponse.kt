/*
 * Holds a notice's title and a "path_or_link" string; both are nullable and default to null.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NoticeResponse(
    @JsonFieldName(name = "path_or_link")
    val pathOrLink: String? = null,
    @JsonFieldName(name = "title")
    val title: String? = null
)
