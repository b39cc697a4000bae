/*
 * Pairs label with termId; Moshi writes termId under the JSON key termid.
 */
package com.torronor.majica.dataremote2.request.integrate.card.ucs

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetNordeVexInformationBody(
    @f_2(name = "label") val label: String,
    @f_2(name = "termid") val termId: String
)
