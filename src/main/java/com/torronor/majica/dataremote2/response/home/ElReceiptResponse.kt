/*
 * Pairs a URL with a screen name, both non-null and without defaults, mapped from JSON.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class ElReceiptResponse(

    @f_2(name = "url")
    val url: String,

    @f_2(name = "screenName")
    val screenName: String
)
