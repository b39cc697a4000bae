/*
 * Applies the same offset-to-navigation logic as the global coupon listener and also keeps state
 * on the fragment. isStoreChanged is raised on every offset change and cleared only when the bar
 * settles fully expanded or fully collapsed. At those points isAppBarExpanded is also updated and
 * the fragment is notified.
 */
package app.coupon2

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.tabcoupon.TabCouponFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class TabCouponScrollListener(
    private val fragment: TabCouponFragment,
    private val previousOffset: Ref.IntRef,
    private val events: kotlinx.coroutines.channels.ProducerScope<HomeScrollUIEvent>
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.isStoreChanged = true
        //show/hide bottom nav when the offset moved by more than 50px
        if (verticalOffset != previousOffset.element &&
            abs(verticalOffset - previousOffset.element) > 50) {
            // Offsets are 0 when expanded and negative while collapsing, so a falling offset hides
            // the nav. For example, 0 to -70 sends HIDE and stores -70.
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
                fragment.isAppBarExpanded = true
                fragment.isStoreChanged = false
                fragment.sendHomeUIScrollEvents(true, false)
            }
            // Fully collapsed means the offset's size equals the whole scroll range. Offsets
            // between the two ends leave isStoreChanged raised.
            abs(verticalOffset) == appBarLayout.totalScrollRange -> {
                fragment.isAppBarExpanded = false
                fragment.isStoreChanged = false
                fragment.sendHomeUIScrollEvents(false, false)
            }
        }
    }
}
