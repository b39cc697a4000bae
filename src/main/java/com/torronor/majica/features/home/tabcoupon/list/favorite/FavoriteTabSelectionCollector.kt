/*
 * Requests one coupon load each time the favorite tab becomes current, using the fragment's
 * wasRefreshRequested flag as a latch.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.features.home.tabcoupon.TabCouponUIState
import app.coupon3.CouponAction
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteTabSelectionCollector<T>(
    private val fragment: FavoriteListFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val currentTab = (value as TabCouponUIState).currentTab
        if (currentTab != null) {
            if (currentTab.code == "favorite") {
                // Further emissions while favorite stays selected do nothing. Any other tab clears
                // the flag so the next return loads again, and a null current tab leaves the flag
                // untouched.
                if (!fragment.wasRefreshRequested) {
                    fragment.wasRefreshRequested = true
                    fragment.viewModel
                        .dispatch(CouponAction.LoadCouponAction(fragment.selectedTabIndex))
                }
            } else {
                fragment.wasRefreshRequested = false
            }
        }
    }
}
