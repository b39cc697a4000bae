/*
 * Carries the password update response's appsflyer object as a non-null field with no default
 * value.
 */
package com.torronor.majica.dataremote2.response.member

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.auth.AppsflyerResponse
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PasswordUpdateResponse(

    @param:JsonFieldName(name = "appsflyer")
    val appsflyer: AppsflyerResponse,
)
