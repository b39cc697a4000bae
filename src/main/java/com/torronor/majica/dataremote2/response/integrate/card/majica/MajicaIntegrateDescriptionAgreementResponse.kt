/*
 * Maps the JSON keys require, checkbox_caption and require_error onto a data class; require falls
 * back to false and both strings to null when not given.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MajicaIntegrateDescriptionAgreementResponse(

    @f_2(
        name = "require"
    ) val require: Boolean = false,

    @f_2(
        name = "checkbox_caption"
    ) val checkboxCaption: String? = null,

    @f_2(
        name = "require_error"
    ) val requireError: String? = null
)
