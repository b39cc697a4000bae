/*
 * Groups three nested responses, member, majica and notes, into one object, and all three
 * properties are non-null with no defaults.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

import com.torronor.majica.dataremote2.response.MajicaResponse

import com.torronor.majica.dataremote2.response.auth.MemberResponse

import com.torronor.majica.dataremote2.response.auth.NoteResponse

import com.squareup.moshi.Json as JsonFieldName

/**
 * The JSON key "notes" maps to the singular property note, so the Kotlin name and wire name
 * differ.
 */
@Keep
data class CardInfoAuthResponse(
    @JsonFieldName(name = "member") val member: MemberResponse,
    @JsonFieldName(name = "majica") val majica: MajicaResponse,
    @JsonFieldName(name = "notes") val note: NoteResponse
)
