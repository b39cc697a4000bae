/*
 * Nests a SimpleResponse under the "simple" key, reusing that type rather than repeating its
 * fields.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.SimpleResponse
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class MoneychargeResponse(
    @JsonFieldName(name = "simple")
    val simple: SimpleResponse? = null
)
