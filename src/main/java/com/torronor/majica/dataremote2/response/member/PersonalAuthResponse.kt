/*
 * Pairs a nullable member auth record with nullable notes, neither given a default, for one
 * personal auth response.
 */
package com.torronor.majica.dataremote2.response.member

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.auth.NoteResponse
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PersonalAuthResponse(
    @param:JsonFieldName(name = "member")
    val member: PersonalAuthMemberResponse?,
    @param:JsonFieldName(name = "notes")
    val notes: NoteResponse?,
)
