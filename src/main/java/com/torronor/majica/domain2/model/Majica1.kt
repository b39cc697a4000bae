/*
 * Immutable snapshot of a card account, grouped as nested data classes: money and point balances,
 * current rank and progress toward the next rank, an aggregation period, and optionally expiring
 * points.
 */
package com.torronor.majica.domain2.model

import java.time.LocalDate

/**
 * Domain Model
 */
data class Majica1(
    val card: Card,
    val money: Money,
    val pointTotal:Int,
    val point: Point,
    val currentRank: Rank,
    val next: Next,
    val aggregate: Aggregate,
    val displayChargeFlg: Boolean,
    val totalProceeds: Int,
    val expirePoint: ExpirePoint?,
) {
    data class Card(val buttonViewFlg: Boolean)
    /**
     * Expiry type and date are nullable, so a balance may carry neither.
     */
    data class Money(val balance: Int, val expireType: String?, val expireDate: LocalDate?)
    data class Point(
        val balance: Int,
        val notice: Notice,
        val expireDate: LocalDate?
    ) {
        data class Notice(
            val title: String,
            val pathOrLink: String,
        )
    }

    enum class Rank { REGULAR, BRONZE, SILVER, GOLD, PLATINUM }

    /**
     * Both ranks are stored together; need and progressRate are kept as given, with no range
     * checked here.
     */
    data class Next(
        val currentRank: Rank,
        val nextRank: Rank,
        val need: Int,
        val progressRate: Int
    )

    data class Aggregate(
        val startDate: LocalDate?,
        val endDate: LocalDate?
    )

    data class ExpirePoint(
        val total: Int,
        val latestDate: LocalDate?
    )
}
