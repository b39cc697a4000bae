/*
 * Carries an optional cuid string parsed from a JSON response.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class AppsflyerResponse(

    @f_2(name = "cuid")
    val cuid: String? = null
)
