/*
 * Moshi reads a home result popup JSON object into this class; absent keys leave fields null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class HomeResultPopupResponse(
    @JsonFieldName(name = "code") val code: Int? = null,
    @JsonFieldName(name = "title") val title: String? = null,
    @JsonFieldName(name = "message") val message: String? = null,
)
