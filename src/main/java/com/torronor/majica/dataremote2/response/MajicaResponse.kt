/*
 * Holds a card's rank, point, proceeds and money figures decoded from one JSON object, each
 * property bound to its key through Moshi's Json annotation imported as f_2.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.charge.NextRankResponse
import com.squareup.moshi.Json as f_2

@Keep
data class MajicaResponse(
    @f_2(name = "card")
    val card: CardResponse? = null,

    @f_2(name = "currentRank")
    val currentRank: String? = null,

    @f_2(name = "currentRankText")
    val currentRankText: String? = null,

    @f_2(name = "aggregate")
    val aggregate: AggregateResponse? = null,

    @f_2(name = "displayChargeFlg")
    val displayChargeFlg: Boolean? = null,

    @f_2(name = "next")
    val next: NextResponse? = null,

    @f_2(name = "point")
    val point: Int? = null,

    @f_2(name = "pointTotal")
    val pointTotal: Int? = null,

    @f_2(name = "totalProceeds")
    val totalProceeds: Int? = null,

    @f_2(name = "nextRank")
    val nextRank: NextRankResponse? = null,

    @f_2(name = "money")
    val money: Int? = null,

    @f_2(name = "moneyExpireType")
    val moneyExpireType: String? = null
)
