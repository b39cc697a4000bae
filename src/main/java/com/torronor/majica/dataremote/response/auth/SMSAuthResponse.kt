/*
 * Moshi-mapped SMS authentication reply; JSON key notes maps to the singular note property.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SMSAuthResponse(
    @f_2(name = "authToken") val authToken: String,
    @f_2(name = "notes") val note: NoteResponse
)
