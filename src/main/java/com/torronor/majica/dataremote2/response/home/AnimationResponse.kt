/*
 * Holds two optional integer timings, delay_time and show_time, which Moshi maps from JSON.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class AnimationResponse(
    @f_2(name = "delay_time")
    val delayTime: Int? = null,

    @f_2(name = "show_time")
    val showTime: Int? = null
)
