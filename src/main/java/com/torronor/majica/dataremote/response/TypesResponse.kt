/*
 * Models JSON holding an optional selections list and an optional title, both defaulting to null.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class TypesResponse(
    @f_2(name = "selections")
    val selections: List<SelectionResponse>? = null,
    @f_2(name = "title")
    val title: String? = null
)
