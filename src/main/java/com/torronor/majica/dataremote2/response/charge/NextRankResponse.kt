/*
 * Moshi model for the next rank, holding the rank, need and progressRate values as nullable
 * integers that default to null.
 */
package com.torronor.majica.dataremote2.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class NextRankResponse(
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "need") val need: Int? = null,
    @Json(name = "progressRate") val progressRate: Int? = null
)
