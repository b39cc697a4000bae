/*
 * Logs the pager's current page, then pauses the slide player stored for that page.
 */
package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger

internal class YoutubeSlideReleaseListener(
    private val fragment: TimeLineFragment
) : () -> Unit {
    override fun invoke() {
        Logger.setTag("[YOUTUBE_SLIDE]")
        Logger.log("onReleaseSlide ${fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem ?: 1}")
        // Falls back to index 1 when the holder, binding or pager is absent; if no player is
        // stored there, nothing happens.
        fragment.activePlayers[fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem ?: 1]?.first?.pause()
    }
}
