/*
 * Pairs a Note with a MemberInfoProfile; neither field may be null.
 */
package com.torronor.majica.domain2.model.mypage.memberinfo

import com.torronor.majica.domain2.model.Note

data class MemberInfo(
    val notes: Note,
    val member: MemberInfoProfile
)
