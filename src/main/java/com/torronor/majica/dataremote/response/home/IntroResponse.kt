/*
 * Moshi reads the JSON imageUrl array into a nullable list of strings.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class IntroResponse(
    @JsonFieldName(name = "imageUrl") val imageUrl: List<String>? = null,
)
