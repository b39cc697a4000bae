/*
 * Moshi request body carrying one optional string under the JSON key "type".
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class AgreementCodeBody
    (
   @f_2(name = "type") val type: String? = null
)
