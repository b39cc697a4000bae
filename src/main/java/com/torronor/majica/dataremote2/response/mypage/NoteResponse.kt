/*
 * Title and description of a note, both read as non-null strings.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

@Keep
data class NoteResponse(
    @com.squareup.moshi.Json(name = "description") val description: String,
    @com.squareup.moshi.Json(name = "title") val title: String
)
