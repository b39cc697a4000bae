/*
 * Holds three nullable strings with no defaults, so callers must pass each one explicitly.
 */
package com.torronor.majica.domain2.model.member

data class PersonalAuthMember(
    // 認証トークン.
    val authToken: String?,
    // 認証種別.
    val authType: String?,
    // ログインID.
    val loginId: String?,
)
