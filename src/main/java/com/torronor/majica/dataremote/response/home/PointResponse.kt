/*
 * Moshi-parsed point balance and notice, both null when their JSON keys are absent.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PointResponse(
    @f_2(name = "balance")
    val balance: Int? = null,
    @f_2(name = "notice")
    val notice: NoticeResponse? = null
)
