/*
 * Holds a point balance and a notice; both default to null, so either key may be absent.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PointResponse(
    @f_2(name = "balance") val balance: Int? = null,
    @f_2(name = "notice") val notice : NoticeResponse? = null
)
