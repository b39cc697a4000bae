/*
 * Moshi model of the notes section. Both keys are required and non-null.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NoteResponse(
    @f_2(name = "description") val description: String,
    @f_2(name = "title") val title: String
)
