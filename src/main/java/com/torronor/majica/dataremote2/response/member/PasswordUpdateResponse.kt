package com.torronor.majica.dataremote2.response.member

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.auth.AppsflyerResponse
import json.JsonFieldName

/**
 * Unlike its siblings, appsflyer is non-nullable and has no default value.
 */
@Keep
data class PasswordUpdateResponse(

    @param:JsonFieldName(name = "appsflyer")
    val appsflyer: AppsflyerResponse,
)
