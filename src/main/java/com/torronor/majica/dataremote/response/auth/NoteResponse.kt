/*
 * Moshi-mapped title and description pair, reused by the SMS auth and registration responses.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NoteResponse(
    @f_2(name = "description") val description: String,
    @f_2(name = "title") val title: String
)
