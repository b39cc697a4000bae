/*
 * Turns each ChangeBannerVisibility action from upstream into a BannerData by copying its banner's
 * thirteen fields in constructor order, then emits it to the wrapped collector.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.domain.model.BannerData
import kotlinx.coroutines.flow.FlowCollector
import app.timeline2.TimelineAction

class BannerDataCollector(private val collector: FlowCollector<BannerData>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Unchecked cast: any other value throws ClassCastException, so upstream must be filtered
        // first, for example by BannerVisibilityActionFlow.
        val action = value as TimelineAction.ChangeBannerVisibility
        val banner = action.banner
        val bannerData = BannerData(
            banner.analyticsTag,
            banner.id,
            banner.index,
            banner.invisibleCondition,
            banner.message,
            banner.thumbnailUrl,
            banner.title,
            banner.url,
            banner.isMovie,
            banner.movieThumbnailUrl,
            banner.movieUrl,
            banner.titleYoutube,
            banner.duration
        )
        collector.emit(bannerData)
    }
}
