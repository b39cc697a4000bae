/*
 * Holds money and point as strings, each nullable and null by default.
 */
package com.torronor.majica.dataremote.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class BalanceResponse(
    @f_2(name = "money") val money: String? = null,
    @f_2(name = "point") val point: String? = null
)
