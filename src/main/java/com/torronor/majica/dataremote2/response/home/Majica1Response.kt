/*
 * Describes, as nested immutable data classes, the JSON body of a home payload for Moshi to parse.
 * The outer class holds the top-level figures and one nested object for each section: card, money,
 * points, rank progress, aggregate period and expiring points. Each property is bound to its JSON
 * key by the aliased Json annotation. @Keep keeps these classes from being removed or renamed when
 * the code is shrunk.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Of the top-level nested objects, only expirePoint is nullable, so callers must handle it being
 * null.
 */
@Keep
data class Majica1Response(
    @JsonFieldName(name = "card") val card: Card,
    @JsonFieldName(name = "money") val money: Money,
    @JsonFieldName(name = "pointTotal") val pointTotal: Int,
    @JsonFieldName(name = "point") val point: Point,
    @JsonFieldName(name = "currentRank") val currentRank: Int,
    @JsonFieldName(name = "next") val next: Next,
    @JsonFieldName(name = "aggregate") val aggregate: Aggregate,
    @JsonFieldName(name = "displayChargeFlg") val displayChargeFlg: Boolean,
    @JsonFieldName(name = "totalProceeds") val totalProceeds: Int,
    @JsonFieldName(name = "expirePoint") val expirePoint: ExpirePoint?
) {

    @Keep
    data class Card(
        @JsonFieldName(name = "buttonViewFlg") val buttonViewFlg: Boolean
    )

    /**
     * expireType and expireDate default to null, so they stay null when the JSON leaves them out.
     */
    @Keep
    data class Money(
        @JsonFieldName(name = "balance") val balance: Int,
        @JsonFieldName(name = "expireType") val expireType: String? = null,
        @JsonFieldName(name = "expireDate") val expireDate: String? = null
    )

    @Keep
    data class Point(
        @JsonFieldName(name = "balance") val balance: Int,
        @JsonFieldName(name = "notice") val notice: Notice,
        @JsonFieldName(name = "expireDate") val expireDate: String?
    ) {
        /**
         * The snake_case JSON key path_or_link is mapped to the camelCase property pathOrLink.
         */
        @Keep
        data class Notice(
            @JsonFieldName(name = "title") val title: String,
            @JsonFieldName(name = "path_or_link") val pathOrLink: String
        )
    }

    /**
     * Next carries its own currentRank, which is separate from the top-level currentRank field.
     */
    @Keep
    data class Next(
        @JsonFieldName(name = "currentRank") val currentRank: Int,
        @JsonFieldName(name = "nextRank") val nextRank: Int,
        @JsonFieldName(name = "need") val need: Int,
        @JsonFieldName(name = "progressRate") val progressRate: Int
    )

    @Keep
    data class Aggregate(
        @JsonFieldName(name = "startDate") val startDate: String?,
        @JsonFieldName(name = "endDate") val endDate: String?
    )

    @Keep
    data class ExpirePoint(
        @JsonFieldName(name = "total") val total: Int,
        @JsonFieldName(name = "latestDate") val latestDate: String?
    )
}
