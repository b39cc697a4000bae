/*
 * Moshi-parsed notification banner with a title, a repeat interval in hours, a slide interval in
 * milliseconds and its items.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NotificationBannerResponse(
    @f_2(name = "title")
    val title: String,
    @f_2(name = "onceInHours")
    val onceInHours: Int,
    @f_2(name = "slideTimeInMSeconds")
    val slideTimeInMSeconds: Int,
    @f_2(name = "data")
    val data: List<DataResponse>
)
