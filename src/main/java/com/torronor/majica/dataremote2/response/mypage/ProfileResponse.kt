/*
 * Profile settings decoded by Moshi. Every field is a nullable string, the flag fields included,
 * so a missing key leaves null rather than a default.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

@Keep
data class ProfileResponse(
    @com.squareup.moshi.Json(name = "authType") val authType: String?,
    @com.squareup.moshi.Json(name = "loginTel") val loginTel: String?,
    @com.squareup.moshi.Json(name = "contactFlg") val contactFlg: String?,
    @com.squareup.moshi.Json(name = "directmailFlg") val directmailFlg: String?,
    @com.squareup.moshi.Json(name = "email") val email: String?,
    @com.squareup.moshi.Json(name = "pcrAgreementFlg") val pcrAgreementFlg: String?,
    @com.squareup.moshi.Json(name = "antigenAgreementFlg") val antigenAgreementFlg: String?
)
