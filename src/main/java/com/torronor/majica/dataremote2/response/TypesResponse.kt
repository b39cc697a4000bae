/*
 * Decodes a titled list of selections; its elements are nullable, so null array entries parse as
 * null.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class TypesResponse(
    @JsonFieldName(name = "selections") val selections: List<SelectionResponse?>? = null,
    @JsonFieldName(name = "title") val title: String? = null
)
