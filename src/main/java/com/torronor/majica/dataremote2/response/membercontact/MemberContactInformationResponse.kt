/*
 * Holds a member's contact flag and hospital name, read by Moshi from JSON; both are nullable with
 * null defaults.
 */
package com.torronor.majica.dataremote2.response.membercontact

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MemberContactInformationResponse(
    @f_2(name = "contactFlg")
    val contactFlg: Boolean? = null,
    @f_2(name = "hospitalName")
    val hospitalName: String? = null
)
