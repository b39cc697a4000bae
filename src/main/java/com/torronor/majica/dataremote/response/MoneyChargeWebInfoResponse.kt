/*
 * Carries the single url field returned for a web money charge.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MoneyChargeWebInfoResponse(
    @Json(name = "url")
    val url: String,
)
