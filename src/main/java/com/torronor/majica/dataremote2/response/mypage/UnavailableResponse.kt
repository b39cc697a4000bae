/*
 * Pairs a behavior string with a list of function ids; both are declared non-null.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UnavailableResponse(
    @f_2(name = "behavior") val behavior: String,
    @f_2(name = "functionId") val functionId: List<String>
)
