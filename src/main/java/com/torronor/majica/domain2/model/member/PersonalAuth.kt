/*
 * Pairs a nullable member record with a nullable note, so either may be absent.
 */
package com.torronor.majica.domain2.model.member

import com.torronor.majica.domain2.model.Note

data class PersonalAuth(
    // 会員情報.
    val member: PersonalAuthMember?,
    // お知らせ.
    val note: Note?,
)
