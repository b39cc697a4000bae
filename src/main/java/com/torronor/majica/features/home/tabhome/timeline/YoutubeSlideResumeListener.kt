/*
 * Restarts the slide player for the pager's current page from the beginning: it logs the page,
 * seeks to zero, then plays.
 */
package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger

internal class YoutubeSlideResumeListener(
    private val fragment: TimeLineFragment
) : () -> Unit {
    override fun invoke() {
        Logger.setTag("[YOUTUBE_SLIDE]")
        Logger.log("onResumeSlide ${fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem ?: 1}")
        // Seeking before play makes the slide start over instead of continuing from where it was
        // paused. Index 1 is used when the pager is unavailable.
        fragment.activePlayers[fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem ?: 1]?.first?.seekTo(
            0f
        )
        fragment.activePlayers[fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem ?: 1]?.first?.play()
    }
}
