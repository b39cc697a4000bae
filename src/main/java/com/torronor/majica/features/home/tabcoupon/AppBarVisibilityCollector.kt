/*
 * Reapplies the fragment's stored app bar state, then requests the bottom navigation; a value that
 * isn't Event.RestoreAppBar throws ClassCastException before anything changes.
 */
package com.torronor.majica.features.home.tabcoupon

import action.Event
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.FlowCollector

class AppBarVisibilityCollector<T>(val fragment: TabCouponFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        (value as Event.RestoreAppBar)
            run {
                with(fragment.binding.appBarLayout) {
                    val expand = fragment.isAppBarExpanded
                    // The same flag fills both arguments, so true expands with animation and false
                    // collapses without animation.
                    setExpanded(expand, expand)
                    fragment.homeViewModel.emitScrollEvent(HomeScrollUIEvent.SHOW_BOTTOM_NAV)

                }
        }
    }

}
