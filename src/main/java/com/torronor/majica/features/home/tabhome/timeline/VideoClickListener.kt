/*
 * Handles a tap on a timeline video item by pausing the reload timer, opening its URL, logging,
 * passing its id to addRecentStore, and reporting the click to tracking.
 */
package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger2
import app.timeline2.TimelineUiItem2

internal class VideoClickListener(private val fragment: TimeLineFragment) :
    (TimelineUiItem2.SlideVideoUiItem) -> Unit {
    override fun invoke(slide: TimelineUiItem2.SlideVideoUiItem) {
        // TimeLineFragment's companion object is the receiver here, so its members can be called
        // without qualification.
        with(TimeLineFragment) {
            fragment.pauseReloadTimer()
            // A null URL only skips opening; the remaining steps still run.
            slide.url?.let { url ->
                fragment.handleOpenScheme(url)
            }
            Logger2.tag("[YOUTUBE]")
            Logger2.log("onClickBanner=${slide.url}")
            fragment.tabHomeViewModel.addRecentStore(slide.id)
            fragment.trackSlideBannerGa(true)
        }
    }
}
