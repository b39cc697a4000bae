/*
 * Holds integer rank progress read from JSON: the current and next rank, the amount needed and a
 * progress rate, each possibly null.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NextResponse(
    @f_2(name = "currentRank")
    val currentRank: Int? = null,

    @f_2(name = "need")
    val need: Int? = null,

    @f_2(name = "nextRank")
    val nextRank: Int? = null,

    @f_2(name = "progressRate")
    val progressRate: Int? = null,

    @f_2(name = "rank")
    val rank: Int? = null
)
