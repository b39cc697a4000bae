/*
 * Maps the home info JSON body, with rank, money and point values.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.torronor.majica.domain.model.home.Next
import com.squareup.moshi.Json as f_2

/**
 * Only currentRank is nullable; nextRank uses the domain Next type directly.
 */
@Keep
data class MajicaHomeInfoResponse(
    @f_2(name = "currentRank") val currentRank: String?,
    @f_2(name = "displayChargeFlg") val displayChargeFlg: Boolean,
    @f_2(name = "money") val money: Int,
    @f_2(name = "nextRank") val nextRank: Next,
    @f_2(name = "point") val point: Int,
)
