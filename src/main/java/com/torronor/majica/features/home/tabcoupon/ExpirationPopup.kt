package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * With useLifecycle set, this suspends until the owner is destroyed, restarting collection each
 * time the state is re-entered.
 */
suspend fun ExpirationPopup(
    useLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<*>,
    fragment: TabCouponFragment
) {
    // Collects only while the owner's lifecycle is at least in the given state
    if (useLifecycle) owner.repeatOnLifecycle(state) {
        ExpirationPopupLaunched(flow, fragment)
    } else flow.collect(ExpirationPopupCollector(fragment))
}
