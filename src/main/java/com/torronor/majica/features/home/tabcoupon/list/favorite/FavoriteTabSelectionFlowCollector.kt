/*
 * Applies the same latch as FavoriteTabSelectionCollector: the first favorite-tab emission sets
 * wasRefreshRequested and sends LoadCouponAction with the fragment's selectedTabIndex.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.features.home.tabcoupon.TabCouponUIState
import app.coupon3.CouponAction
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteTabSelectionFlowCollector<T>(
    private val fragment: FavoriteListFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val currentTab = (value as TabCouponUIState).currentTab
        if (currentTab != null) {
            if (currentTab.code == "favorite") {
                // Example: the tabs favorite, favorite, other, favorite give two loads. The first
                // favorite loads and sets the flag, the second is skipped, other clears the flag,
                // and the last favorite loads again.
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
