/*
 * Every field is nullable, so callers must handle a missing authentication flag, member or either
 * note detail.
 */
package com.torronor.majica.domain2.model.auth

import com.torronor.majica.domain2.model.caution.NoteDetail

data class PasswordAuth(
    val authentication: Boolean?,
    val member: PasswordAuthMember?,
    val noteDetail: NoteDetail?,
    val noteSms: NoteDetail?
)
