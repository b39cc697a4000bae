/*
 * Maps a menu body split into lower and upper lists of entries.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Both lists and each item in them may be null.
 */
@Keep
data class MenuResonse(
    @f_2(name = "lower_list")
    val lowerList: List<LowerResponse?>? = null,
    @f_2(name = "upper_list")
    val upperList: List<UpperResponse?>? = null,
)
