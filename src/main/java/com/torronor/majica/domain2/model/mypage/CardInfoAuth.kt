/*
 * Bundles a Member, a Majica and a Note into one value; none may be null.
 */
package com.torronor.majica.domain2.model.mypage

import com.torronor.majica.domain2.model.Majica
import com.torronor.majica.domain2.model.Note
import com.torronor.majica.domain2.model.register.Member

data class CardInfoAuth(
    val member: Member,
    val majica: Majica,
    val note: Note
)
