/*
 * Describes the JSON body of a home response for Moshi, mapping each key named in the aliased Json
 * annotation onto a Kotlin property. The outer class holds optional sections, each a nested
 * immutable class for card, money, points, rank progress, aggregate period and expiring points.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every top-level property is nullable, so a section or value may be null.
 */
@Keep
data class Majica1Response(
    @f_2(name = "card")
    val card: Card?,
    @f_2(name = "money")
    val money: Money?,
    @f_2(name = "pointTotal")
    val pointTotal: Int?,
    @f_2(name = "point")
    val point: Point?,
    @f_2(name = "currentRank")
    val currentRank: Int?,
    @f_2(name = "next")
    val next: Next?,
    @f_2(name = "aggregate")
    val aggregate: Aggregate?,
    @f_2(name = "displayChargeFlg")
    val displayChargeFlg: Boolean?,
    @f_2(name = "totalProceeds")
    val totalProceeds: Int?,
    @f_2(name = "expirePoint")
    val expirePoint: ExpirePoint?,
    @f_2(name = "status")
    val status: String?
) {
    @Keep
    data class Card(
        @f_2(name = "buttonViewFlg")
        val buttonViewFlg: Boolean
    )

    /**
     * Only expireType and expireDate declare defaults, of null, unlike balance.
     */
    @Keep
    data class Money(
        @f_2(name = "balance")
        val balance: Int,
        @f_2(name = "expireType")
        val expireType: String? = null,
        @f_2(name = "expireDate")
        val expireDate: String? = null
    )

    @Keep
    data class Point(
        @f_2(name = "balance")
        val balance: Int,
        @f_2(name = "notice")
        val notice: Notice,
        @f_2(name = "expireDate")
        val expireDate: String?
    ) {
        /**
         * The key path_or_link is snake_case, unlike its siblings, and maps onto pathOrLink.
         */
        @Keep
        data class Notice(
            @f_2(name = "title")
            val title: String,
            @f_2(name = "path_or_link")
            val pathOrLink: String
        )
    }

    /**
     * Next repeats currentRank, which the outer class also carries as its own nullable key.
     */
    @Keep
    data class Next(
        @f_2(name = "currentRank")
        val currentRank: Int,
        @f_2(name = "nextRank")
        val nextRank: Int,
        @f_2(name = "need")
        val need: Int,
        @f_2(name = "progressRate")
        val progressRate: Int
    )

    @Keep
    data class Aggregate(
        @f_2(name = "startDate")
        val startDate: String?,
        @f_2(name = "endDate")
        val endDate: String?
    )

    /**
     * Dates here and elsewhere stay raw strings; nothing parses them.
     */
    @Keep
    data class ExpirePoint(
        @f_2(name = "total")
        val total: Int,
        @f_2(name = "latestDate")
        val latestDate: String?
    )
}
