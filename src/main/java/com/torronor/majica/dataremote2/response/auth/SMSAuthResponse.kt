/*
 * Moshi model of an SMS-auth reply with a non-null auth token and a note read from the notes key.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class SMSAuthResponse(
    @f_2(name = "authToken") val authToken: String,
    @f_2(name = "notes") val note: NoteResponse
)
