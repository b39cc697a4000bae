/*
 * Maps a label, a type string and an integer value from one JSON object; all three are optional.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NmarkResponse(
    @JsonFieldName(name = "label")
    val label: String? = null,
    @JsonFieldName(name = "type")
    val type: String? = null,
    @JsonFieldName(name = "value")
    val value: Int? = null
)
