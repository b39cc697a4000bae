/*
 * Moshi writes label, card and pin under the JSON keys label, cardno and pinno.
 */
package com.torronor.majica.dataremote2.request.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class IntegrateMajicaCardAuthenBody(
    @f_2(name = "label") val label: String,
    @f_2(name = "cardno") val card: String,
    @f_2(name = "pinno") val pin: String
)
