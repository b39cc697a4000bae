package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

/**
 * Both fields are declared non-null, so callers need no null checks.
 */
@Keep
data class NoteResponse(
    @si.f_2(name = "description") val description: String,
    @si.f_2(name = "title") val title: String
)
