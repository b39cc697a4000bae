/*
 * Turns app bar offset changes into bottom-navigation show/hide events on a channel, and tells the
 * fragment when the bar is fully expanded or fully collapsed. previousOffset keeps the offset at
 * the last sent event.
 */
package app.coupon2

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class TabCouponGlobalScrollListener(
    private val previousOffset: Ref.IntRef,
    private val events: kotlinx.coroutines.channels.ProducerScope<HomeScrollUIEvent>,
    private val fragment: TabCouponGlobalFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // previousOffset moves only when an event is sent, so small steps add up. For example,
        // from 0 a step to -30 sends nothing, and a later -60 differs by 60 and sends.
        if (verticalOffset != previousOffset.element &&
            abs(verticalOffset - previousOffset.element) > 50) {
            val event = if (verticalOffset < previousOffset.element) {
                HomeScrollUIEvent.HIDE_BOTTOM_NAV
            } else {
                HomeScrollUIEvent.SHOW_BOTTOM_NAV
            }
            events.trySend(event)
            previousOffset.element = verticalOffset
        }

        when {
            verticalOffset == 0 -> {
                fragment.dispatchScrollEvents(true)
            }
            abs(verticalOffset) == appBarLayout.totalScrollRange -> {
                fragment.dispatchScrollEvents(false)
            }
        }
    }
}
