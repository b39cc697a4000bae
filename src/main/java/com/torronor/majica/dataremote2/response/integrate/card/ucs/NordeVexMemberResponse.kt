/*
 * Holds the authToken field read from a member JSON object, null when absent.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexMemberResponse(
    @param:JsonFieldName(name = "authToken")
    public val authToken: String? = null,
)
