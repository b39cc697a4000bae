/*
 * Moshi model for one slide-banner entry, where the JSON key in each annotation, not the Kotlin
 * property name, decides which value is read.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Only message and the two movie fields accept an absent or null key; if any other key is missing
 * or null, Moshi's Kotlin adapter rejects the whole entry.
 */
@Keep
data class SlideBannerDataResponse(
    @JsonFieldName(name = "analyticsTag") val analyticsTag: String,
    @JsonFieldName(name = "id") val id: Int,
    @JsonFieldName(name = "index") val index: Int,
    @JsonFieldName(name = "invisible_condition") val invisibleCondition: Boolean,
    @JsonFieldName(name = "message") val message: String?,
    @JsonFieldName(name = "thumbnailUrl") val thumbnailUrl: String,
    @JsonFieldName(name = "title") val title: String,
    @JsonFieldName(name = "url") val url: String,
    @JsonFieldName(name = "isMovie") val isMovie: Boolean,
    @JsonFieldName(name = "movieThumbnailUrl") val movieThumbnailUrl: String? = null,
    @JsonFieldName(name = "movielUrl") val movielUrl: String? = null,
)
