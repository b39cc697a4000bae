/*
 * Models a note JSON object whose title and description both default to null when missing.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexNoteResponse(
    @param:JsonFieldName(name = "title")
    public val title: String? = null,
    @param:JsonFieldName(name = "description")
    public val description: String? = null
)
