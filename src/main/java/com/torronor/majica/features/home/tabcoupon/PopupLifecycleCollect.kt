package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.repeatOnLifecycle

/** Collects [flow] while [lifecycleOwner] is at least in [state], or directly when not lifecycle-aware. */
internal suspend fun popupLifecycleCollect(
    lifecycleAware: Boolean,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    state: androidx.lifecycle.Lifecycle.State,
    flow: kotlinx.coroutines.flow.Flow<app.coupon2.PopupCouponAction>,
    host: TabCouponGlobalFragment,
) {
    if (lifecycleAware) {
        lifecycleOwner.repeatOnLifecycle(state) {
            popupLaunchCollect(flow, host)
        }
    } else {
        // Collects once with no lifecycle pause, so popups may be shown while the fragment is
        // stopped.
        flow.collect(CouponPopupCollector(host))
    }
}
