/*
 * Holds a notes title plus contents that may be null, which readers must handle.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsNotesResponse(
    @f_2(name = "title") val title: String,
    @f_2(name = "contents") val contents: String?
)
