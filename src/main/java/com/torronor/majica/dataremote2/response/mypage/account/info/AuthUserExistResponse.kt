package com.torronor.majica.dataremote2.response.mypage.account.info

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.caution.CautionStatementResponse
import com.squareup.moshi.Json as JsonFieldName

/**
 * 회원 존재 여부 확인 response
 */
@Keep
data class AuthUserExistResponse(
    @JsonFieldName(name = "authToken")
    val authToken: String? = null,

    @JsonFieldName(name = "accessToken")
    val accessToken: String? = null,

    @JsonFieldName(name = "member")
    val member: MemberResponse? = null,

    @JsonFieldName(name = "notes")
    val note: CautionStatementResponse.Notes.NoteDetailResponse? = null,
)
