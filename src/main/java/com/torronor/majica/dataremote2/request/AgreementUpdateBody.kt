/*
 * Moshi request body sending a string-to-string map, or null, under the JSON key "agreement_code".
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class AgreementUpdateBody
    (
    @f_2(name = "agreement_code") val agreementCode: Map<String, String>? = null
)
