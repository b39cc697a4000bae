/*
 * Reads the update-member reply, whose only field is a required authentication Boolean.
 */
package com.torronor.majica.dataremote2.response.mypage.memberinfo

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UpdateMemberResponse(
    @f_2(name = "authentication") val authentication: Boolean,
)
