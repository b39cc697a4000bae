/*
 * Moshi model for the slide-banner carousel, holding its list of SlideBannerDataResponse entries
 * along with timing values and a title.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * All four properties are nullable, so absent keys parse as null.
 */
@Keep
data class SlideBannerResponse(
    @JsonFieldName(name = "data") val data: List<SlideBannerDataResponse>?,
    @JsonFieldName(name = "onceInHours") val onceInHours: Int?,
    @JsonFieldName(name = "slideTimeInMSeconds") val slideTimeInMSeconds: Int?,
    @JsonFieldName(name = "title") val title: String?,
)
