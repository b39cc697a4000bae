/*
 * Wraps the integer "balance" field, which stays null when the response omits it.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class MoneyResponse(
    @JsonFieldName(name = "balance")
    val balance: Int? = null
)
