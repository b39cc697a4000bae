/*
 * Holds one card value that Moshi writes under the JSON key cardno.
 */
package com.torronor.majica.dataremote2.request.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class IntegrateUcsBody(
    @f_2(name = "cardno") val card: String
)
