/*
 * Holds optional auth token, access token, member and note, each defaulting to null.
 */
package com.torronor.majica.domain2.model.mypage.account.info

import com.torronor.majica.domain2.model.caution.NoteDetail

data class AuthUserExist(
    val authToken: String? = null,
    val accessToken: String? = null,
    val member: Member? = null,
    val note: NoteDetail? = null
)
