/*
 * Carries a note's title and description text, both required non-null strings read by Moshi.
 */
package com.torronor.majica.dataremote2.response.mypage.memberinfo

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NoteResponse(
    @f_2(name = "title") val title: String,
    @f_2(name = "description") val description: String,
)
