/*
 * Maps a money charge body wrapping a SimpleResponse under the simple key.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.SimpleResponse
import com.squareup.moshi.Json as f_2

@Keep
data class MoneychargeResponse(
    @f_2(name = "simple")
    val simple: SimpleResponse? = null,
)
