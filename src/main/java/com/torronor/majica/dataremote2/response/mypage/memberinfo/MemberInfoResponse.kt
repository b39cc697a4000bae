/*
 * Moshi decodes member info here; notes and member have no defaults, so both must be supplied.
 */
package com.torronor.majica.dataremote2.response.mypage.memberinfo

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MemberInfoResponse(
    @f_2(name = "notes") val notes: NoteResponse,
    @f_2(name = "member") val member: MemberInfoProfileResponse
)
