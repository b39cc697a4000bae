/*
 * Handles events the same way as HomeScrollEventCollector and is used by observeHomeScrollEvents
 * when collection isn't lifecycle-gated: HIDE_BOTTOM_NAV collapses the coupon owner and
 * SHOW_BOTTOM_NAV expands it.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.FlowCollector
import ui.ViewUtils

class HomeScrollEventRelay<T>(val fragment: TabCouponFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        // Non-HomeScrollUIEvent values throw ClassCastException, and any other event falls through
        // to the empty else branch.
        when (value as HomeScrollUIEvent) {
            HomeScrollUIEvent.HIDE_BOTTOM_NAV -> {
                ViewUtils.prepareLayoutChange(fragment.binding.couponOwner)
                fragment.collapseCouponOwner()
            }

            HomeScrollUIEvent.SHOW_BOTTOM_NAV -> {
                ViewUtils.prepareLayoutChange(fragment.binding.couponOwner)
                fragment.expandCouponOwner()
            }
            else -> {}
        }
    }

}
