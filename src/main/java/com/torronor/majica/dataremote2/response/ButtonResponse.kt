/*
 * Models one button entry that Moshi decodes from JSON, each property bound to its annotated key.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * All four fields default to null when their key is absent.
 */
@Keep
data class ButtonResponse(
    @JsonFieldName(name = "path_or_link") val pathOrLink: String? = null,
    @JsonFieldName(name = "title") val title: String? = null,
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "url") val url: String? = null
)
