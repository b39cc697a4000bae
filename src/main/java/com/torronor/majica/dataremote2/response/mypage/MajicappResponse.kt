/*
 * Holds one service's registration record, decoded by Moshi from snake_case JSON keys.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Both timestamps stay raw strings, so callers must parse them.
 */
@Keep
data class MajicappResponse(

    @f_2(name = "deleted_at")
    val deletedAt: String,

    @f_2(name = "registered_at")
    val registeredAt: String,

    @f_2(name = "service_code")
    val serviceCode: String,

    @f_2(name = "service_name")
    val serviceName: String
)
