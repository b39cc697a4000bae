/*
 * Holds one slide banner: text, image and link URLs, its position, a visibility flag and optional
 * video fields. isMovie and titleYoutube stay mutable after construction.
 */
package com.torronor.majica.domain.model

data class SlideBannerData(
    val analyticsTag: String,
    val id: Int,
    val index: Int,
    val invisibleCondition: Boolean,
    val message: String?,
    val thumbnailUrl: String,
    val title: String,
    val url: String,
    var isMovie: Boolean,
    val movieThumbnailUrl: String?,
    val movielUrl: String?,
    val storeId: Int? = -1,
    var titleYoutube: String? = null,
    val duration: String? = null
)
