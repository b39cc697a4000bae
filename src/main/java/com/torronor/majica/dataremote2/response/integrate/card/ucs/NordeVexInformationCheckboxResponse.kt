/*
 * Holds one agreement checkbox parsed from JSON; every field is nullable with a null default, so a
 * missing key leaves it null.
 */
package com.torronor.majica.dataremote2.response.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class NordeVexInformationCheckboxResponse(
    @JsonFieldName(name = "require") val require: Boolean? = null,
    @JsonFieldName(name = "checkbox_caption") val checkboxCaption: String? = null,
    @JsonFieldName(name = "require_error") val requireError: String? = null
)
