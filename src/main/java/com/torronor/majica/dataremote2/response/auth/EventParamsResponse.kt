/*
 * Binds the JSON key "af_param_1" to the integer property afParam1 through Moshi.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class EventParamsResponse(
    @JsonFieldName(name = "af_param_1")
    val afParam1: Int
)
