/*
 * Stores flags as nullable strings; the directmailFlg extension treats only "0" as off.
 */
package com.torronor.majica.domain2.model.mypage

data class Profile(
    val authType: String?,
    val loginTel: String?,
    val contactFlg: String?,
    val directmailFlg: String?,
    val email: String?,
    val pcrAgreementFlg: String?,
    val antigenAgreementFlg: String?
)
