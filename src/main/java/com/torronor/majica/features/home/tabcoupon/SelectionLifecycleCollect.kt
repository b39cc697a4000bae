package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.repeatOnLifecycle

/** Collects [flow] while [lifecycleOwner] is at least in [state], or directly when not lifecycle-aware. */
internal suspend fun selectionLifecycleCollect(
    lifecycleAware: Boolean,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    state: androidx.lifecycle.Lifecycle.State,
    flow: kotlinx.coroutines.flow.Flow<app.coupon2.TabCouponLoadResult>,
    host: TabCouponGlobalFragment,
) {
    if (lifecycleAware) {
        // repeatOnLifecycle cancels collection below state, restarts it on each return, and
        // suspends until the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(state) {
            selectionListCollect(flow, host)
        }
    } else {
        // Collects once with no lifecycle pause, using the collector that picks the initial tab.
        flow.collect(CouponSelectionCollector(host))
    }
}
