/*
 * Forwards each ViewPager2 scroll offset into a producer channel.
 */
package com.torronor.majica.features.home.tabhome

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.ProducerScope

class PageScrollCallback(private val channel: ProducerScope<Float>) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // trySend never suspends, and a value the channel can't accept is dropped.
        channel.trySend(positionOffset)
    }
}
