/*
 * Wraps the single appsflyer object of this response as a required AppsflyerResponse.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UpdatePasswordResponse(
    @f_2(name = "appsflyer") val appsflyer: AppsflyerResponse
)
