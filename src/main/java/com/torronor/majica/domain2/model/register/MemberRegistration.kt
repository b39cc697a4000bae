/*
 * Bundles nested records, an integer campaignPoint, a uid and a list of Unavailable entries into
 * one value; no field accepts null.
 */
package com.torronor.majica.domain2.model.register

import com.torronor.majica.domain2.model.Majica
import com.torronor.majica.domain2.model.Note

data class MemberRegistration(
    val appsflyer: Appsflyer,
    val campaignPoint: Int,
    val majica: Majica,
    val member: Member,
    val notes: Note,
    val profile: Profile,
    val uid: String,
    val topBlock: TopBlock,
    val unavailable: List<Unavailable>
)
