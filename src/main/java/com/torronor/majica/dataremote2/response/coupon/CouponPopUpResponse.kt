/*
 * Maps a coupon pop-up JSON payload through Moshi into a title, an hours count and nested
 * PopUpDataResponse entries.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class CouponPopUpResponse(
    @JsonFieldName(name = "data")
    val data: List<PopUpDataResponse>? = null,

    @JsonFieldName(name = "onceInHours")
    val onceInHours: Int? = null,

    @JsonFieldName(name = "title")
    val title: String? = null
)
