/*
 * Same fields and JSON keys as IntegrateMajicaCardAuthenBody: label, card as cardno, pin as pinno.
 */
package com.torronor.majica.dataremote2.request.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SubmitIntegrateBody(
    @f_2(name = "label") val label: String,
    @f_2(name = "cardno") val card: String,
    @f_2(name = "pinno") val pin: String
)
