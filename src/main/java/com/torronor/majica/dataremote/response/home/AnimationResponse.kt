/*
 * Holds two optional timing values, delay_time and show_time, parsed from JSON; either one is null
 * when its key is absent.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class AnimationResponse(
    @JsonFieldName(name = "delay_time")
    val delayTime: Int? = null,
    @JsonFieldName(name = "show_time")
    val showTime: Int? = null,
)
