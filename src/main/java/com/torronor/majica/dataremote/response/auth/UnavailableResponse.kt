/*
 * Carries a behavior string and the list of string ids under the functionId key.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UnavailableResponse (
    @f_2(name = "behavior") val behavior: String,
    @f_2(name = "functionId") val functionId: List<String>
)
