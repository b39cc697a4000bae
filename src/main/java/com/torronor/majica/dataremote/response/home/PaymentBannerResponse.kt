/*
 * Moshi-parsed payment banner list with a title, a repeat interval in hours and a slide interval
 * in milliseconds; only title is nullable.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PaymentBannerResponse(
    @f_2(name = "data")
    val data: List<PaymentBannerDataResponse>,
    @f_2(name = "onceInHours")
    val onceInHours: Int,
    @f_2(name = "slideTimeInMSeconds")
    val slideTimeInMSeconds: Int,
    @f_2(name = "title")
    val title: String?
)
