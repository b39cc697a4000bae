/*
 * Chooses between lifecycle-bound collection of tab UI states through TabStateCollector and direct
 * collection through TabStateDirectCollector for as long as the caller runs.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// withLifecycle이면 state 동안만 수집하고, 아니면 바로 수집
suspend fun TabStateLifecycle(
    withLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<TabCouponUIState>,
    fragment: TabCouponFragment,
) {
    if (withLifecycle) {
        // repeatOnLifecycle suspends until the owner is destroyed.
        owner.repeatOnLifecycle(state) {
            TabStateFlowCollect(flow, fragment)
        }
    } else {
        flow.collect(TabStateDirectCollector(fragment))
    }
}
