/*
 * Casts each value to Event2.UpdateCountSoon and dispatches its couponDetail reserved countSoon to
 * the fragment's view model. The value is null if any link is missing, and a value of another type
 * throws.
 */
package com.torronor.majica.features.home.tabcoupon

import app.action.Event2
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.FlowCollector

class CountSoonCollector(val tabCouponGlobalFragment: TabCouponGlobalFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val eventTABCOUPON = value as Event2.UpdateCountSoon
        tabCouponGlobalFragment.tabCouponViewModel.dispatch(TabCouponAction.UpdateCountSoon(eventTABCOUPON.couponDetail?.reserved?.countSoon))
    }

}
