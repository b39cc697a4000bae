/*
 * Wraps a single label string that Moshi maps to the JSON key label.
 */
package com.torronor.majica.dataremote2.request.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class IntegrateInformationBody(
    @f_2(name = "label") val label: String
)
