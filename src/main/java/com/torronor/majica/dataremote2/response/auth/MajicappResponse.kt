/*
 * Maps four snake_case JSON keys onto camelCase properties through Moshi.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Both timestamps stay raw strings, and all four fields are declared non-null, so no dates are
 * parsed here.
 */
@Keep
data class MajicappResponse(
    @JsonFieldName(name = "deleted_at")
    val deletedAt: String,
    @JsonFieldName(name = "registered_at")
    val registeredAt: String,
    @JsonFieldName(name = "service_code")
    val serviceCode: String,
    @JsonFieldName(name = "service_name")
    val serviceName: String
)
