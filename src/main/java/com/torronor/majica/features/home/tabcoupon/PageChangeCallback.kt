package com.torronor.majica.features.home.tabcoupon

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.ProducerScope as j_2

class PageChangeCallback(
    private val fragment: TabCouponGlobalFragment,
    private val continuation: j_2<Int>
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Updates the swipe layout before handing the position to the continuation.
     */
    override fun onPageSelected(position: Int) {
        fragment.binding.appBarLayout.setExpanded(true, true)
        // Passes the position unchanged to s on the continuation.
        continuation.trySend(position)
    }
}
