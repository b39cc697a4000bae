/*
 * Moshi model for a balance, with money and point as nullable strings that default to null.
 */
package com.torronor.majica.dataremote2.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class BalanceResponse(
    @Json(name = "money") val money: String? = null,
    @Json(name = "point") val point: String? = null
)
