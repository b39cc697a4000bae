/*
 * Models one banner entry decoded from JSON by Moshi, each property bound to the key named in its
 * annotation.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Fields default to null, so a key absent from the payload leaves its property null.
 */
@Keep
data class BannerResponse(
    @JsonFieldName(name = "displayFlg") val displayFlg: Boolean? = null,
    @JsonFieldName(name = "imageUrl") val imageUrl: String? = null,
    @JsonFieldName(name = "type") val type: String? = null,
    @JsonFieldName(name = "url") val url: String? = null,
    @JsonFieldName(name = "analyticsTag") val analyticsTag: String? = null,
    @JsonFieldName(name = "index") val index: Int? = null,
    @JsonFieldName(name = "path_or_link") val pathOrLink: String? = null
)
