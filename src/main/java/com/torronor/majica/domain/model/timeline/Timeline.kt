/*
 * Plain data holders for one timeline: a required store, plus optional contents, banner and slide
 * banner. The contents hold a title, timing numbers and a list of entries.
 */
package com.torronor.majica.domain.model.timeline

import com.torronor.majica.domain.model.Banner
import com.torronor.majica.domain.model.SlideBanner
import com.torronor.majica.domain.model.Store

data class Timeline(
    val contents: Contents?,
    val banner: Banner?,
    val store: Store,
    val slideBanner: SlideBanner?,
) {
    data class Contents(
        val title: String,
        val onceInHours: Int,
        val slideTimeInMSeconds: Int,
        val data: List<Data>,
        val dividedCount: Int,
    ) {
        /**
         * isMovie and titleYoutube are var, so they can change after construction. Because data
         * class equals and hashCode read them, changing them also changes equality and hash.
         */
        data class Data(
            val id: Int,
            val title: String,
            val message: String?,
            val invisibleCondition: Boolean,
            val isShowEnd: Boolean,
            val url: String?,
            val thumbnailUrl: String,
            val analyticsTag: String,
            val index: Int,
            var isMovie: Boolean,
            val movieThumbnailUrl: String?,
            val movielUrl: String?,
            var titleYoutube: String? = null,
            val duration: String? = null
        )
    }
}
