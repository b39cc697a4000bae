/*
 * Carries the title and description read from the notes object of the top-level response.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexInformationNoteResponse(
    @JsonFieldName(name = "title") val title: String? = null,
    @JsonFieldName(name = "description") val description: String? = null
)
