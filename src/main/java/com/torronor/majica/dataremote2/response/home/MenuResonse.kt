/*
 * Maps the JSON "lower_list" and "upper_list" arrays to typed lists; each stays null if its key is
 * missing.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class MenuResonse(
    @JsonFieldName(name = "lower_list")
    val lowerList: List<LowerResponse>? = null,
    @JsonFieldName(name = "upper_list")
    val upperList: List<UpperResponse>? = null
)
