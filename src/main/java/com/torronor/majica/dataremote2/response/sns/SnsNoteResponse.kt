/*
 * Title and body text of a notes block; JSON key "contents" binds to content.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsNoteResponse(
    @f_2(name = "title") val title: String? = null,
    @f_2(name = "contents") val content: String? = null
)
