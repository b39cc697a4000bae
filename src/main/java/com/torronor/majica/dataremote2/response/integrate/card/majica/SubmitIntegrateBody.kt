/*
 * Maps label, card and pin to the JSON keys label, cardno and pinno; all three are non-null with
 * no defaults, so each must be given.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SubmitIntegrateBody(
    @f_2(
        name = "label"
    ) val label: String,

    @f_2(
        name = "cardno"
    ) val card: String,

    @f_2(
        name = "pinno"
    ) val pin: String
)
