/*
 * Moshi-parsed pass combining a card, coupon link, QR payload and cache expiry string, each null
 * when its key is missing.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.CardResponse
import com.squareup.moshi.Json as f_2

@Keep
data class PassResponse(
    @f_2(name = "cacheExpire")
    val cacheExpire: String? = null,
    @f_2(name = "card")
    val card: CardResponse? = null,
    @f_2(name = "couponlink")
    val couponlink: Couponlink? = null,
    @f_2(name = "qr")
    val qr: QrResponse? = null
)
