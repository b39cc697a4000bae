/*
 * Moshi model for a button whose four JSON fields are all optional. Unlike
 * BaseResponse.ButtonResponse, it has no caption or params.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class ButtonResponse(
    @JsonFieldName(name = "path_or_link") val pathOrLink: String? = null,
    @JsonFieldName(name = "title") val title : String? = null,
    @JsonFieldName(name = "description") val description : String? = null,
    @JsonFieldName(name = "url") val url: String? = null
)
