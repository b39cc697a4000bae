/*
 * Maps a labelled entry with a type string and integer value; every field defaults to null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NmarkResponse(
    @f_2(name = "label")
    val label: String? = null,
    @f_2(name = "type")
    val type: String? = null,
    @f_2(name = "value")
    val value: Int? = null,
)
