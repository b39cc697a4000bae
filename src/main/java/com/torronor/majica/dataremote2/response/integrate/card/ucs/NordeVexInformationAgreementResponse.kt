/*
 * Models the agreement block of the screen JSON: two optional checkboxes, read from keys checkbox1
 * and checkbox2, plus a block-level require_error string.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexInformationAgreementResponse(
    @JsonFieldName(name = "checkbox1") val firstCheckbox: NordeVexInformationCheckboxResponse? = null,
    @JsonFieldName(name = "checkbox2") val secondCheckbox: NordeVexInformationCheckboxResponse? = null,
    @JsonFieldName(name = "require_error") val requireError: String? = null
)
