/*
 * Collects store-change events in one of two ways. With lifecycle set, it hands the flow to
 * collectStoreChanges inside repeatOnLifecycle, which restarts it each time the owner reaches
 * state. Otherwise it collects once through a StoreChangeCollector.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun collectStoreChangesInViewLifecycle(
    lifecycle: Boolean,
    owner: androidx.lifecycle.LifecycleOwner,
    state: androidx.lifecycle.Lifecycle.State,
    f: Flow<Any>,
    tabCouponGlobalFragment: TabCouponGlobalFragment
) {
    if (lifecycle)
        owner.repeatOnLifecycle(state) {
            collectStoreChanges(f, tabCouponGlobalFragment)
        } else
        f.collect(StoreChangeCollector(tabCouponGlobalFragment))
}
