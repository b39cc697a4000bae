/*
 * Moshi model for a QR block holding a title, a description and a data string, each null when its
 * key is absent.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class QrResponse(
    @JsonFieldName(name = "data") val data: String? = null,
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "title") val title: String? = null,
)
