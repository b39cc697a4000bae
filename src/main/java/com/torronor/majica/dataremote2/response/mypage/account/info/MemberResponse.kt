package com.torronor.majica.dataremote2.response.mypage.account.info

import com.squareup.moshi.Json as JsonFieldName

/**
 * 회원 인증 시 내려오는 Member 정보 response
 */
data class MemberResponse(
    @JsonFieldName(name = "authToken")
    val authToken: String? = null,

    @JsonFieldName(name = "authType")
    val authType: Int? = null,

    @JsonFieldName(name = "loginId")
    val loginId: String? = null,

    @JsonFieldName(name = "tel")
    val tel: String? = null,
)
