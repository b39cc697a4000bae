/*
 * Carries a payment banner decoded by Moshi, with each property bound to the JSON key named in its
 * annotation.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every property is non-null and has no default, so each key must be present for decoding to
 * succeed.
 */
@Keep
data class PaymentBannerResponse(
    @f_2(name = "data") val data: List<PaymentBannerDataResponse>,
    @f_2(name = "onceInHours") val onceInHours: Int,
    @f_2(name = "slideTimeInMSeconds") val slideTimeInMSeconds: Int,
    @f_2(name = "title") val title: String,
)
