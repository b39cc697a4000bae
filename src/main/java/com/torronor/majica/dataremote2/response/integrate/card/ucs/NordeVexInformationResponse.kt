/*
 * Top-level response object that Moshi fills from JSON, with nested screen and notes objects
 * parsed into their own classes.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Two keys differ from their property names: cardno becomes card, and notes, a single object
 * rather than a list, becomes note.
 */
@Keep
data class NordeVexInformationResponse(
    @JsonFieldName(name = "url") val url: String? = null,
    @JsonFieldName(name = "explain") val explain: String? = null,
    @JsonFieldName(name = "cardno") val card: String? = null,
    @JsonFieldName(name = "accessToken") val accessToken: String? = null,
    @JsonFieldName(name = "screen") val screen: NordeVexInformationScreenResponse? = null,
    @JsonFieldName(name = "notes") val note: NordeVexInformationNoteResponse? = null
)
