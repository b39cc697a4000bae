/*
 * Routes tab reset events to the pager handler, restarting at state under repeatOnLifecycle when
 * lifeCycleAware, otherwise as one collection lasting while the calling coroutine runs.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun TabCouponFragment.observeTabReset(lifeCycleAware:Boolean, owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any>) = if (lifeCycleAware) {
    owner.repeatOnLifecycle(state) {
        flow.collect(TabResetCollector(this@observeTabReset))
    }
} else {
    flow.collect(TabResetRelay(this))
}
