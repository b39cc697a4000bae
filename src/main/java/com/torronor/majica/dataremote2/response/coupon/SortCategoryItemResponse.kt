/*
 * Pairs a display title with a code for one sort category, mapped from JSON by Moshi.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class SortCategoryItemResponse(
    @JsonFieldName(name = "title")
    val title: String? = null,

    @JsonFieldName(name = "code")
    val code: String? = null
)
