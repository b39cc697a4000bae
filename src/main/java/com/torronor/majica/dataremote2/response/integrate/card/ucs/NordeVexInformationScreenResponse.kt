/*
 * Models the screen object: text fields, an optional agreement block and a list of links, which is
 * null rather than empty when the key is absent.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexInformationScreenResponse(
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "button") val button: String? = null,
    @JsonFieldName(name = "title") val title: String? = null,
    @JsonFieldName(name = "agreement") val agreement: NordeVexInformationAgreementResponse? = null,
    @JsonFieldName(name = "links") val links: List<NordeVexInformationLinkResponse>? = null
)
