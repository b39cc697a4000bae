/*
 * Describes one service registration as four JSON strings, mapping snake_case keys to camelCase
 * properties; all are non-null and have no defaults.
 */
package com.torronor.majica.dataremote2.response.mypage.memberinfo

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class MajicappResponse(
    @JsonFieldName(name = "deleted_at")
    val deletedAt: String,

    @JsonFieldName(name = "registered_at")
    val registeredAt: String,

    @JsonFieldName(name = "service_code")
    val serviceCode: String,

    @JsonFieldName(name = "service_name")
    val serviceName: String,
)
