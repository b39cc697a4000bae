/*
 * Nests two screens: the JSON key screen1 fills description and screen2 fills cardAuthentication,
 * next to a nullable url string.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MajicaIntegrateResponse(

    @f_2(name = "url") val url: String? = null,
    @f_2(name = "screen1") val description: MajicaIntegrateDescriptionResponse? = null,
    @f_2(name = "screen2") val cardAuthentication: MajicaCalveRenAuthenticationResponse? = null
)
