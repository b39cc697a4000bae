/*
 * Pairs a numeric SNS id with its numeric status, read from JSON.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsInfoResponse(
    @f_2(name = "snsId") val snsId: Int,
    @f_2(name = "status") val status: Int
)
