/*
 * Describes rank progress read from the JSON next object: current and next rank, the amount needed
 * and a progress rate, all as nullable integers.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class NextResponse(
    @Json(name = "currentRank")
    val currentRank: Int? = null,

    @Json(name = "need")
    val need: Int? = null,

    @Json(name = "nextRank")
    val nextRank: Int? = null,

    @Json(name = "progressRate")
    val progressRate: Int? = null,

    @Json(name = "rank")
    val rank: Int? = null,
)
