/*
 * Holds rank, need and progressRate as nullable integers, each null by default.
 */
package com.torronor.majica.dataremote.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NextRankResponse(
    @f_2(name = "rank") val rank: Int? = null,
    @f_2(name = "need") val need: Int? = null,
    @f_2(name = "progressRate") val progressRate: Int? = null,
)
