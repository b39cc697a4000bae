/*
 * Describes the JSON body of a my-page information response as nested data classes that Moshi
 * fills by key: card, money, point, rank progress, an aggregation period and expiring points, each
 * in its own nested class. Every field is nullable and nothing is checked or converted here, so
 * callers must handle null everywhere, and dates stay as raw strings.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class InfomationMajicaResponse(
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
    val expirePoint: ExpirePoint?
) {
    /**
     * Holds only the flag read from buttonViewFlg.
     */
    @Keep
    data class Card(
        @f_2(name = "buttonViewFlg")
        val buttonViewFlg: Boolean?
    )

    /**
     * expireType and expireDate default to null when built in code, but balance must always be
     * passed, even as null.
     */
    @Keep
    data class Money(
        @f_2(name = "balance")
        val balance: Int?,

        @f_2(name = "expireType")
        val expireType: String? = null,

        @f_2(name = "expireDate")
        val expireDate: String? = null
    )

    /**
     * @property balance ポイント残高
     * @property notice お知らせ
     * @property expireDate 失効日
     */
    @Keep
    data class Point(
        @f_2(name = "balance")
        val balance: Int?,
        @f_2(name = "notice")
        val notice: Notice?,
        @f_2(name = "expireDate")
        val expireDate: String?
    ) {
        /**
         * @property title タイトル
         */
        @Keep
        data class Notice(
            @f_2(name = "title")
            val title: String?,
            @f_2(name = "path_or_link")
            val pathOrLink: String?
        )
    }

    /**
     * @property currentRank 現在のランク
     * @property nextRank ネクストランク
     * @property need 必要ポイント
     * @property progressRate プログレス達成率
     */
    @Keep
    data class Next(
        @f_2(name = "currentRank")
        val currentRank: Int?,
        @f_2(name = "nextRank")
        val nextRank: Int?,
        @f_2(name = "need")
        val need: Int?,
        @f_2(name = "progressRate")
        val progressRate: Int?
    )

    /**
     * @property startDate 開始日
     * @property endDate 終了日
     */
    @Keep
    data class Aggregate(
        @f_2(name = "startDate")
        val startDate: String?,
        @f_2(name = "endDate")
        val endDate: String?
    )

    /**
     * Holds the expiring point total and latestDate as an unparsed string, kept apart from
     * Point.expireDate.
     */
    @Keep
    data class ExpirePoint(
        @f_2(name = "total")
        val total: Int?,
        @f_2(name = "latestDate")
        val latestDate: String?
    )
}
