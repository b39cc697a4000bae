/*
 * Collects selected-store change events and runs the same handling inline in both branches. In one
 * branch collection restarts under repeatOnLifecycle; in the other it runs once directly. The
 * handling matches StoreChangeEmitter: an event with the view model's serialStoreId is ignored.
 * Any other event resets tabPosition, records the store, hides the pager and tab layout, and
 * dispatches a load for the new store.
 */
package com.torronor.majica.features.home.tabcoupon

import android.view.View
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.Flow

internal suspend inline fun collectInViewLifecycle1(
    lifecycle: Boolean,
    owner: androidx.lifecycle.LifecycleOwner,
    state: androidx.lifecycle.Lifecycle.State,
    f: Flow<Any>,
    tabCouponGlobalFragment: TabCouponGlobalFragment
) {
    if (lifecycle)
        // Collection is cancelled when the lifecycle falls below state and starts again when it
        // returns. A cold flow is therefore collected again from its start each time.
        owner.repeatOnLifecycle(state) {
            f.collect {
                // A value that is not SelectedStoreChanged throws here and ends collection.
                val eventTABCOUPON = it as Event2.SelectedStoreChanged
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
        } else
        f.collect {
            val eventTABCOUPON = it as Event2.SelectedStoreChanged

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
