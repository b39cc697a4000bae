/*
 * Groups an optional note, read from the plural key notes, and an optional member into one
 * response.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexResponse(
    @param:JsonFieldName(name = "notes")
    public val note: NordeVexNoteResponse? = null,
    @param:JsonFieldName(name = "member")
    public val member: NordeVexMemberResponse? = null
)
