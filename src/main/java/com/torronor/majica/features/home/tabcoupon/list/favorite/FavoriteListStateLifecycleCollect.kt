/*
 * Collects favorite list UI state into a FavoriteListStateCollector. When collectWhenStarted is
 * true, repeatOnLifecycle starts collection each time owner reaches state and cancels it when
 * owner drops below. Otherwise the flow is collected once, with no lifecycle gating.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectFavoriteListState(
    collectWhenStarted: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<FavoriteListUIState>,
    fragment: FavoriteListFragment,
) {
    if (collectWhenStarted) {
        owner.repeatOnLifecycle(state) {
            flow.collect(FavoriteListStateCollector(fragment))
        }
    } else {
        flow.collect(FavoriteListStateCollector(fragment))
    }
}
