/*
 * Bundles a card, a coupon link and a QR payload with a cacheExpire string; Moshi decodes each
 * nested object through its own type, and any missing key leaves null.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.CardResponse
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class PassResponse(
    @JsonFieldName(name = "cacheExpire")
    val cacheExpire: String? = null,
    @JsonFieldName(name = "card")
    val card: CardResponse? = null,
    @JsonFieldName(name = "couponlink")
    val couponlink: Couponlink? = null,
    @JsonFieldName(name = "qr")
    val qr: QrResponse? = null
)
