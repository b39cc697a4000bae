/*
 * Aggregates one registration result: appsflyer events, points, profile, notes and unavailable
 * entries; only member may be null.
 */
package com.torronor.majica.domain.model.register

import com.torronor.majica.domain.model.Majica
import com.torronor.majica.domain2.model.Note

data class MemberRegistration(
    val appsflyer: Appsflyer,
    val campaignPoint: Int,
    val majica: Majica,
    val member: Member?,
    val notes: Note,
    val profile: Profile,
    val uid: String,
    val topBlock: TopBlock,
    val unavailable: List<Unavailable>
) {
    /**
     * Nested type; serialStoreId defaults to null when omitted.
     */
    data class Member(
        val cardno: String,
        val pinno: String,
        val serialStoreId: Int? = null
    )
}
