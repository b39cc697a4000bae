/*
 * Maps a balance body; balance stays null when the field is absent.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MoneyResponse(
    @f_2(name = "balance")
    val balance: Int? = null,
)
