/*
 * Moshi model that nests a SimpleResponse from the older dataremote package under the JSON key
 * simple, null by default.
 */
package com.torronor.majica.dataremote2.response.charge

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.SimpleResponse
import com.squareup.moshi.Json

@Keep
data class MoneyChargeResponse(
    @Json(name = "simple") val simple: SimpleResponse? = null
)
