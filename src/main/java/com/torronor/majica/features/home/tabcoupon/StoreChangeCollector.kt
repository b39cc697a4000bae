/*
 * Acts on a selected-store change only when its serialStoreId differs from the view model's. In
 * that case it resets to the first tab, records the new store, hides the view pager and tab
 * layout, and dispatches a tab coupon load for that store.
 */
package com.torronor.majica.features.home.tabcoupon

import android.view.View
import app.action.Event2
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.FlowCollector

class StoreChangeCollector(val tabCouponGlobalFragment: TabCouponGlobalFragment) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val eventTABCOUPON = value as Event2.SelectedStoreChanged
        tabCouponGlobalFragment.apply {
            if (eventTABCOUPON.store.serialStoreId != tabCouponViewModel.serialStoreId) {
                tabPosition = 0
                store = eventTABCOUPON.store
                binding.viewPager.visibility = View.GONE
                binding.tabLayout.visibility = View.GONE
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        eventTABCOUPON.store.serialStoreId, false, null
                    )
                )
            }
        }

    }

}
