/*
 * Routes each event from a view model flow to the coupon tab fragment: RenderApp redraws the
 * app-state UI with the event's app, MoveToHome switches to the home tab, and any other event is
 * dropped.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun <T> collectBindViewModelFlow(repeatEnabled: Boolean, owner: LifecycleOwner, minState: Lifecycle.State, flow: Flow<T>, fragment: TabCouponFragment) {
    if (repeatEnabled) {
        // repeatOnLifecycle cancels this collect whenever the owner falls below minState and
        // starts a new one when it returns, so this call suspends until the owner is destroyed.
        owner.repeatOnLifecycle(minState) {
            flow.collect { event ->
                when (event) {
                    is ViewModelEvent.RenderApp -> {
                        renderAppStateUI(fragment, event.app)
                    }
                    is ViewModelEvent.MoveToHome -> {
                        moveToHomeTab(fragment, 1)
                    }
                    else -> {}
                }
            }
        }
    } else {
        flow.collect { event ->
            when (event) {
                is ViewModelEvent.RenderApp -> {
                    renderAppStateUI(fragment, event.app)
                }
                is ViewModelEvent.MoveToHome -> {
                    moveToHomeTab(fragment, 1)
                }
                else -> {}
            }
        }
    }
}
