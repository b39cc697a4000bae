/*
 * Moshi-mapped body for an in-progress login, holding only the appsflyer payload.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class LoginProcessingResponse(
    @f_2(name = "appsflyer") val appsflyer: AppsflyerResponse
)
