/*
 * Moshi reads JSON keys catergory_name, index and sub_catergory, the last as a list of
 * SubCatergoryResponse objects; absent keys stay null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class LowerResponse(
    @JsonFieldName(name = "catergory_name") val catergoryName: String? = null,
    @JsonFieldName(name = "index") val index: Int? = null,
    @JsonFieldName(name = "sub_catergory") val subCatergory: List<SubCatergoryResponse>? = null,
)
