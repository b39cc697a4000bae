/*
 * Models a card account payload decoded by Moshi: card, rank, point, proceeds and money values,
 * plus nested card, aggregate and rank-progress objects.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.charge.NextRankResponse
import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null;
 * currentRank arrives here as a String, unlike the Int in NextResponse.
 */
@Keep
data class MajicaResponse(
    @Json(name = "card")
    val card: CardResponse? = null,

    @Json(name = "currentRank")
    val currentRank: String? = null,

    @Json(name = "currentRankText")
    val currentRankText: String? = null,

    @Json(name = "aggregate")
    val aggregate: AggregateResponse? = null,

    @Json(name = "displayChargeFlg")
    val displayChargeFlg: Boolean? = null,

    @Json(name = "next")
    val next: NextResponse? = null,

    @Json(name = "point")
    val point: Int? = null,

    @Json(name = "pointTotal")
    val pointTotal: Int? = null,

    @Json(name = "totalProceeds")
    val totalProceeds: Int? = null,

    @Json(name = "nextRank")
    val nextRank: NextRankResponse? = null,

    @Json(name = "money")
    val money: Int? = null,

    @Json(name = "moneyExpireType")
    val moneyExpireType: String? = null,
)
