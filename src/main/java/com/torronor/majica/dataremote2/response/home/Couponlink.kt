/*
 * Describes one coupon link as an optional image URL, title and target URL, each read from JSON.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class Couponlink(

    @f_2(name = "imageUrl")
    val imageUrl: String? = null,

    @f_2(name = "title")
    val title: String? = null,

    @f_2(name = "url")
    val url: String? = null
)
