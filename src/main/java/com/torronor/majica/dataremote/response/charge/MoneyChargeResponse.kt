/*
 * Wraps one optional SimpleResponse under the "simple" key, null by default.
 */
package com.torronor.majica.dataremote.response.charge

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.SimpleResponse
import com.squareup.moshi.Json as f_2

@Keep
data class MoneyChargeResponse(
    @f_2(name = "simple") val simple: SimpleResponse? = null
)
