/*
 * Collects count-soon events in one of two ways. With lifecycle set, it runs collection inside
 * repeatOnLifecycle, which restarts it each time the owner reaches state. Otherwise it collects
 * once, directly, through a CountSoonCollector.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun collectCountSoonInViewLifecycle(
    lifecycle: Boolean,
    owner: androidx.lifecycle.LifecycleOwner,
    state: androidx.lifecycle.Lifecycle.State,
    f: Flow<Any>,
    tabCouponGlobalFragment: TabCouponGlobalFragment
) {
    if (lifecycle)
        owner.repeatOnLifecycle(state) {
            collectCountSoon(f, tabCouponGlobalFragment)
        } else
        f.collect(CountSoonCollector(tabCouponGlobalFragment))
}
