/*
 * Holds a member's authToken, authType and loginId from JSON; all three are nullable but have no
 * default values.
 */
package com.torronor.majica.dataremote2.response.member

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PersonalAuthMemberResponse(
    @param:JsonFieldName(name = "authToken")
    val authToken: String?,
    @param:JsonFieldName(name = "authType")
    val authType: String?,
    @param:JsonFieldName(name = "loginId")
    val loginId: String?,
)
