/*
 * Carries a read-only, nested snapshot of card, money and point balances with expiry dates, the
 * current rank, progress toward the next rank, an aggregation period and expiring points. Every
 * property at every level is nullable, so consumers must treat each one as possibly absent.
 */
package com.torronor.majica.domain2.model.mypage

import java.time.LocalDate

data class InformationMajica(
    val card: Card?,
    val money: Money?,
    val pointTotal: Int?,
    val point: Point?,
    val currentRank: Rank?,
    val next: Next?,
    val aggregate: Aggregate?,
    val displayChargeFlg: Boolean?,
    val totalProceeds: Int?,
    val expirePoint: ExpirePoint?,
) {
    data class Card(
        val buttonViewFlg: Boolean?,
    )

    data class Money(
        val balance: Int?,
        val expireType: String?,
        val expireDate: LocalDate?,
    )

    data class Point(
        val balance: Int?,
        val notice: Notice?,
        val expireDate: LocalDate?,
    ) {
        data class Notice(
            val title: String?,
            val pathOrLink: String?,
        )
    }

    enum class Rank {
        REGULAR,
        BRONZE,
        SILVER,
        GOLD,
        PLATINUM,
    }

    /**
     * Holds its own currentRank, separate from the outer currentRank, and nothing here keeps the
     * two equal.
     */
    data class Next(
        val currentRank: Rank?,
        val nextRank: Rank?,
        val need: Int?,
        val progressRate: Int?,
    )

    data class Aggregate(
        val startDate: LocalDate?,
        val endDate: LocalDate?,
    )

    data class ExpirePoint(
        val total: Int?,
        val latestDate: LocalDate?,
    )
}
