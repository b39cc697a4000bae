/*
 * Both fields default to null, so either may be left out when constructing.
 */
package com.torronor.majica.domain2.model.mypage

data class MemberContactInformation(
    val contactFlg: Boolean? = null,
    val hospitalName: String? = null,
)
