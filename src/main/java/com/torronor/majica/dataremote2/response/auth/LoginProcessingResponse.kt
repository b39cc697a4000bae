/*
 * Wraps the AppsflyerResponse read from the "appsflyer" key, so the cuid and the event list sit
 * one level down.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class LoginProcessingResponse(
    @JsonFieldName(name = "appsflyer")
    val appsflyer: AppsflyerResponse
)
