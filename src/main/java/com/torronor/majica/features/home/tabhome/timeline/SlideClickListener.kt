/*
 * Handles a tap on a timeline slide by pausing the reload timer, opening the slide's URL, logging,
 * passing the slide id to addRecentStore, and reporting the click to tracking.
 */
package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger2
import app.timeline2.TimelineUiItem2

/**
 * Slide click listener.
 */
internal class SlideClickListener(private val fragment: TimeLineFragment) :
    (TimelineUiItem2.SlideTimelineUiItem) -> Unit {
    override fun invoke(slide: TimelineUiItem2.SlideTimelineUiItem) {
        // TimeLineFragment's companion object is the receiver here, so its members can be called
        // without qualification.
        with(TimeLineFragment) {
            fragment.pauseReloadTimer()
            // A null URL only skips opening; the remaining steps still run.
            slide.url?.let { fragment.handleOpenScheme(it) }
            Logger2.tag("[YOUTUBE]")
            Logger2.log("onClickBanner=${slide.url}")
            fragment.tabHomeViewModel.addRecentStore(slide.id)

            fragment.trackSlideBannerGa(true)
        }
    }
}
