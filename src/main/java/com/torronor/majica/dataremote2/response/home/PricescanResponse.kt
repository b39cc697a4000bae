/*
 * Holds a description, an intro object and a notice image string; each property defaults to null
 * when its key is missing.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PricescanResponse(
    @f_2(name = "description") val description: String? = null,
    @f_2(name = "intro") val intro: IntroResponse? = null,
    @f_2(name = "noticeimage") val noticeimage : String? = null
)
