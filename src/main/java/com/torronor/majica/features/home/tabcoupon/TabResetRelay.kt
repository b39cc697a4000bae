/*
 * Works the same as TabResetCollector but is used when collection isn't lifecycle-gated:
 * Event.ResetTab shows pager page 0.
 */
package com.torronor.majica.features.home.tabcoupon

import action.Event
import kotlinx.coroutines.flow.FlowCollector

class TabResetRelay<T>(val fragment: TabCouponFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        (value as Event.ResetTab)
            run {
            fragment.binding.viewPager.setCurrentItem(0)
        }

    }

}
