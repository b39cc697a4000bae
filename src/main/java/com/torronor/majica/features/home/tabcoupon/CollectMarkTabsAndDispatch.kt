package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Thu thập [flow] bằng [MarkTabsAndDispatchCollector]; khi [withLifecycle] thì chỉ thu thập
 * trong lúc vòng đời đạt ít nhất [minState].
 */
internal suspend fun TabCouponFragment.collectMarkTabsAndDispatch(
    withLifecycle: Boolean,
    event: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<*>,
    fragment: TabCouponFragment
) {
    // repeatOnLifecycle cancels collection below minState and restarts it with a fresh collector,
    // suspending until the lifecycle is destroyed.
    if (withLifecycle) {
        event.repeatOnLifecycle(minState) {
            flow.collect(MarkTabsAndDispatchCollector(fragment))
        }
    } else {
        // Runs until the flow completes or the caller is cancelled; the collector casts each value
        // itself.
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<Any?>).collect(MarkTabsAndDispatchCollector(fragment))
    }
}
