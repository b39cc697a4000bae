/*
 * Pairs an animation with an image path, decoded from a response's tooltip object; either stays
 * null when its key is missing.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.home.AnimationResponse
import com.torronor.majica.dataremote.response.home.ImagePathResponse
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class TooltipResponse(
    @JsonFieldName(name = "animation") val animation: AnimationResponse? = null,
    @JsonFieldName(name = "image_path") val imagePath: ImagePathResponse? = null
)
