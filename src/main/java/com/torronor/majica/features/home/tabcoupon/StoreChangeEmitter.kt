/*
 * Handles Event2.SelectedStoreChanged values; any other type throws ClassCastException. For a new
 * store, it sets tabPosition to 0, saves the store on the fragment, hides both the pager and the
 * tab layout, and asks the view model to load tab coupon info by serialStoreId.
 */
package com.torronor.majica.features.home.tabcoupon

import android.view.View
import app.action.Event2
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.FlowCollector

class StoreChangeEmitter(val tabCouponGlobalFragment: TabCouponGlobalFragment) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val eventTABCOUPON = value as Event2.SelectedStoreChanged
        // An event carrying the view model's current serialStoreId is ignored, so re-emitting the
        // same store triggers no reload.
        if (eventTABCOUPON.store.serialStoreId != tabCouponGlobalFragment.tabCouponViewModel.serialStoreId) {
            tabCouponGlobalFragment.tabPosition = 0
            tabCouponGlobalFragment.store = eventTABCOUPON.store
            tabCouponGlobalFragment.binding.viewPager.visibility = View.GONE
            tabCouponGlobalFragment.binding.tabLayout.visibility = View.GONE
            tabCouponGlobalFragment.tabCouponViewModel.dispatch(
                TabCouponAction.LoadTabCouponInfoByStoreAction(
                    eventTABCOUPON.store.serialStoreId, false, null
                )
            )
        }
    }
}
