/*
 * Maps a JSON object with title, description and button strings plus an array under the singular
 * key agreement, which fills the plural agreements list of agreement entries.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MajicaIntegrateDescriptionResponse(

    @f_2(
        name = "title"
    ) val title: String? = null,

    @f_2(
        name = "description"
    ) val description: String? = null,

    @f_2(
        name = "button"
    ) val button: String? = null,

    @f_2(
        name = "agreement"
    ) val agreements: List<MajicaIntegrateDescriptionAgreementResponse>? = null
)
