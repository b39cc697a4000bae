/*
 * Holds a snapshot of card, money balance, points, rank progress, aggregation period and point
 * expiry, with one status check. Every field except ExpirePoint.total may be null, so callers must
 * handle missing values.
 */
package com.torronor.majica.domain.model

import java.time.LocalDate

data class Majica1 (
  val card: Card?,
  val money: Money?,
  val pointTotal: Int?,
  val point:Point?,
  val currentRank: Rank?,
  val next: Next?,
  val aggregate: Aggregate?,
  val displayChargeFlg: Boolean?,
  val totalProceeds: Int?,
  val expirePoint: ExpirePoint?,
  val status: String?
) {
  
  /**
   * True only when status exactly equals this string. A null status, or any other value, gives
   * false.
   */
  fun canNotPayMaintenancePayment(): Boolean = status == "FailedForPDL013"

  data class Card(val buttonViewFlg: Boolean?)
  data class Money(val balance: Int?, val expireType: String?, val expireDate: LocalDate?)

  enum class Rank {
    REGULAR, BRONZE, SILVER, GOLD, PLATINUM
  }

  data class Next(
    val currentRank: Rank?,
    val nextRank: Rank?,
    val need: Int?,
    val progressRate: Int?
  )

  data class Aggregate(
    val startDate: LocalDate?,
    val endDate: LocalDate?,
  )

  data class ExpirePoint(
    val total: Int,
    val latestDate: LocalDate?,
  )

  data class Point(
    val balance: Int?,
    val notice: Notice?,
    val expireDate: LocalDate?,
  ) {
    data class Notice(
      val title: String?,
      val pathOrLink: String?
    )
  }
}
