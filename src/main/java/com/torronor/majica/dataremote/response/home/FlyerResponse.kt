/*
 * Carries a flyer image URL and an update flag read from JSON, each null when its key is missing.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class FlyerResponse(
    @JsonFieldName(name = "imageUrl")
    val imageUrl: String? = null,
    @JsonFieldName(name = "updateFlg")
    val updateFlg: Boolean? = null
)
