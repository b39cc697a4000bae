/*
 * Optional auth token and login id, both null by default.
 */
package com.torronor.majica.domain2.model.mypage.account.info

data class Member(
    val authToken: String? = null,
    val loginId: String? = null
)
