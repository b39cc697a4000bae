/*
 * Gives a flatter home response shape for Moshi: money and point are plain integers, and
 * currentRank is a nullable string. nextRank is parsed directly into the domain model Next, not
 * into a response class.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.torronor.majica.domain.model.home.Next
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class MajicaHomeInfoResponse(
    @JsonFieldName(name = "currentRank") val currentRank: String?,
    @JsonFieldName(name = "displayChargeFlg") val displayChargeFlg: Boolean,
    @JsonFieldName(name = "money") val money: Int,
    @JsonFieldName(name = "nextRank") val nextRank: Next,
    @JsonFieldName(name = "point") val point: Int
)
