/*
 * Treats every value as Event2.UpdateCountSoon, so another type throws. It passes couponDetail
 * reserved countSoon, or null if couponDetail or reserved is null, to the view model as an
 * UpdateCountSoon action.
 */
package com.torronor.majica.features.home.tabcoupon

import app.action.Event2
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.FlowCollector

class CountSoonEmitter(val tabCouponGlobalFragment: TabCouponGlobalFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val eventTABCOUPON = value as Event2.UpdateCountSoon
        tabCouponGlobalFragment.tabCouponViewModel.dispatch(TabCouponAction.UpdateCountSoon(eventTABCOUPON.couponDetail?.reserved?.countSoon))
    }
}
