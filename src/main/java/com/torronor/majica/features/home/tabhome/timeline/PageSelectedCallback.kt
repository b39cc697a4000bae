package com.torronor.majica.features.home.tabhome.timeline

import androidx.viewpager2.widget.ViewPager2
import logging.Logger2

/**
 * Page change callback for the timeline pager.
 */
internal class PageSelectedCallback(
    private val fragment: TimeLineFragment,
    private val pager: ViewPager2
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        Logger2.log("setupCallback2: onPageSelectedViewPager: $position")
        fragment.currentSlidePosition = position

        if (fragment.isAdded && fragment.timelineSlideAdapter.itemCount > 1) {
            val slideHolder = fragment.bannerUiItemAdapter.slideViewHolder
            // Recorded as a string, only when Q() holds and the slide adapter's f() exceeds one.
            fragment.positionSlideBanner = pager.currentItem.toString()
        }

        // Cancel then start restarts reloadTimer on every page change; if it is null, both calls
        // are skipped.
        fragment.reloadTimer?.cancel()
        fragment.reloadTimer?.start()

        // Pause every player except the one on the selected page, which restarts from the beginning
        fragment.activePlayers.forEach { (index, playerInfo) ->
            val (controller, _) = playerInfo
            if (index != position) {
                controller.pause()
            } else {
                controller.seekTo(0f)
                controller.play()
            }
        }
    }
}
