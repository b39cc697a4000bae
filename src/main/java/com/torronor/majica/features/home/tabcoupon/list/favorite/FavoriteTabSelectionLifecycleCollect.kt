/*
 * Feeds tab coupon UI state to a tab selection collector, either restarted by repeatOnLifecycle or
 * collected directly.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.home.tabcoupon.TabCouponUIState
import kotlinx.coroutines.flow.Flow

internal suspend fun collectFavoriteTabSelection(
    collectWhenStarted: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<TabCouponUIState>,
    fragment: FavoriteListFragment,
) {
    if (collectWhenStarted) {
        // A new collector is built on each restart, but the latch lives on the fragment, so a
        // re-emitted favorite tab does not reload.
        owner.repeatOnLifecycle(state) {
            flow.collect(FavoriteTabSelectionCollector(fragment))
        }
    } else {
        // The direct path uses FavoriteTabSelectionFlowCollector, which shares the same fragment
        // flag.
        flow.collect(FavoriteTabSelectionFlowCollector(fragment))
    }
}
