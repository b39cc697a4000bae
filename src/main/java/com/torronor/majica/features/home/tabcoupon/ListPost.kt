package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * With useLifecycle set, this suspends until the owner is destroyed; otherwise collection ignores
 * lifecycle state.
 */
suspend fun ListPost(
    useLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<*>,
    fragment: TabCouponFragment
) {
    // Collects only while the owner's lifecycle is at least in the given state
    if (useLifecycle) owner.repeatOnLifecycle(state) {
        ListPostLaunched(flow, fragment)
    } else flow.collect(ListPostCollector(fragment))
}
