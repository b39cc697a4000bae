/*
 * Feeds home scroll events to the coupon owner handlers: with lifeCycleAware, repeatOnLifecycle
 * restarts collection each time owner reaches state; otherwise the flow is collected once,
 * suspending the caller.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun TabCouponFragment.observeHomeScrollEvents(lifeCycleAware:Boolean, owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any>) = if (lifeCycleAware) {
    owner.repeatOnLifecycle(state) {
        flow.collect(HomeScrollEventCollector(this@observeHomeScrollEvents))
    }
} else {
    flow.collect(HomeScrollEventRelay(this))
}
