/*
 * Models tooltip JSON with an optional animation and an optional image path, both defaulting to
 * null; image_path maps to imagePath.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.home.AnimationResponse
import com.torronor.majica.dataremote.response.home.ImagePathResponse
import com.squareup.moshi.Json as f_2

@Keep
data class TooltipResponse(
    @f_2(name = "animation") val animation: AnimationResponse? = null,
    @f_2(name = "image_path") val imagePath: ImagePathResponse? = null
)
