/*
 * Returns the slide pager's page-selection callback, which records the position, restarts the
 * reload timer and syncs players to the page.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.viewpager2.widget.ViewPager2
import logging.Logger

fun PagerPageSelectedListener(fragment: TimeLineFragment, pager: ViewPager2): (Int) -> Unit {
    return {
        Logger.log("setupCallback: onPageSelectedViewPager: $it")
        fragment.currentSlidePosition = it
        // The banner position is saved only when the fragment is attached and the slide adapter
        // holds more than one item.
        if (fragment.isAdded && fragment.timelineSlideAdapter.itemCount > 1) {
            fragment.bannerUiItemAdapter.slideViewHolder
            fragment.positionSlideBanner = pager.currentItem.toString()
        }
        // Cancelling and then starting restarts the timer on every selection.
        fragment.reloadTimer?.cancel()
        fragment.reloadTimer?.start()
        // Only the player on the selected page keeps playing, restarted from the beginning
        for ((key, value) in fragment.activePlayers) {
            val position = key
            if (position != it) {
                value.first.pause()
            } else {
                value.first.seekTo(0.0f)
                value.first.play()
            }
        }
    }
}
