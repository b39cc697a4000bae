package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

/**
 * Flags are typed as nullable strings, not booleans, and the keys are camelCase, unlike the menu
 * responses.
 */
@Keep
data class ProfileResponse(
    @si.f_2(name = "authType") val authType: String?,
    @si.f_2(name = "loginTel") val loginTel: String?,
    @si.f_2(name = "contactFlg") val contactFlg: String?,
    @si.f_2(name = "directmailFlg") val directmailFlg: String?,
    @si.f_2(name = "email") val email: String?,
    @si.f_2(name = "pcrAgreementFlg") val pcrAgreementFlg: String?,
    @si.f_2(name = "antigenAgreementFlg") val antigenAgreementFlg: String?
)
