/*
 * Wraps the MemberResponse that Moshi reads from the "member" key.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class LoginConfirmResponse(
    @JsonFieldName(name = "member")
    val member: MemberResponse
)
