/*
 * Pairs a behavior string with a list of function ids; both stay null when their keys are absent.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UnavailableResponse(
    @f_2(name = "behavior") val behavior : String? = null,
    @f_2(name = "functionId") val functionId : List<String>? = null
)
