/*
 * Describes one entry of CouponPopUpResponse.data, with an id, an analytics tag, a thumbnail URL
 * and a target URL.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PopUpDataResponse(
    @JsonFieldName(name = "id")
    val id: Int? = null,

    @JsonFieldName(name = "analyticsTag")
    val analyticsTag: String? = null,

    @JsonFieldName(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,

    @JsonFieldName(name = "url")
    val url: String? = null
)
