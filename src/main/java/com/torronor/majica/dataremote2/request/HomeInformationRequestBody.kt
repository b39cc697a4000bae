/*
 * Moshi request body carrying one reference string under the JSON key goodvaluelastreference.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class HomeInformationRequestBody(
    @f_2(name = "goodvaluelastreference")
    val lastReference: String,
)
