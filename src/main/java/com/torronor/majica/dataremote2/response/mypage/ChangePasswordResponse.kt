/*
 * Its only content is an AppsflyerResponse nested under the "appsflyer" key.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class ChangePasswordResponse(
    @JsonFieldName(name = "appsflyer") val appsflyer: AppsflyerResponse
)
