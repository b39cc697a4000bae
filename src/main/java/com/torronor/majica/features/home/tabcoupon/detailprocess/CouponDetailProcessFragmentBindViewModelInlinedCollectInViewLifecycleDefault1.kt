/*
 * Forwards each CouponDetailProcessAction from the flow to the fragment's handleAction, but only
 * while the lifecycle owner is at least in the given state. The invoke operator runs collection
 * inside repeatOnLifecycle, and ActionCollector passes the values on in the order they are
 * emitted.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object CouponDetailProcessFragmentBindViewModelInlinedCollectInViewLifecycleDefault1 {
    class ActionCollector<T>(private val this_CollectInViewLifecycle: CouponDetailProcessFragment) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast is checked at runtime, so a value of another type throws ClassCastException
            // here.
            val action = value as CouponDetailProcessAction
            this_CollectInViewLifecycle.handleAction(action)
        }
    }

    // Collects the flow each time the lifecycle reaches the given state.
    suspend operator fun invoke(
        lifecycleOwner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<CouponDetailProcessAction>,
        this_CollectInViewLifecycle: CouponDetailProcessFragment
    ) {
        // This suspends until the owner is destroyed and cancels the block whenever the lifecycle
        // falls below the given state.
        lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(ActionCollector(this_CollectInViewLifecycle))
        }
    }
}
