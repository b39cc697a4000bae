/*
 * Handles Event.RestoreAppBar exactly as AppBarVisibilityCollector does, and
 * observeAppBarVisibility picks it when collection isn't tied to a lifecycle; other values throw
 * ClassCastException.
 */
package com.torronor.majica.features.home.tabcoupon

import action.Event
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.FlowCollector

class AppBarVisibilityRelay<T>(val fragment: TabCouponFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        (value as Event.RestoreAppBar)
            run {
                with(fragment.binding.appBarLayout) {
                    val expand = fragment.isAppBarExpanded
                    // True expands with animation, and false collapses without animation.
                    setExpanded(expand, expand)
                    fragment.homeViewModel.emitScrollEvent(HomeScrollUIEvent.SHOW_BOTTOM_NAV)

                }
        }
    }

}
