/*
 * Forwards HomeScrollUIEvents from a flow to HomeViewModel.emitScrollEvent, either for as long as
 * the caller's coroutine runs or, when repeatEnabled is set, only while the lifecycle owner is at
 * least at minState.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun collectSetupAreaToolbar(repeatEnabled: Boolean, owner: LifecycleOwner, minState: Lifecycle.State, flow: Flow<HomeScrollUIEvent>, viewModel: HomeViewModel) {
    if (repeatEnabled) {
        // Each return to minState starts a new collect of the flow, so a cold flow restarts from
        // its first value.
        owner.repeatOnLifecycle(minState) {
            flow.collect(object : FlowCollector<HomeScrollUIEvent> {
                override suspend fun emit(event: HomeScrollUIEvent) {
                    viewModel.emitScrollEvent(event)
                }
            })
        }
    } else {
        flow.collect(object : FlowCollector<HomeScrollUIEvent> {
            override suspend fun emit(event: HomeScrollUIEvent) {
                viewModel.emitScrollEvent(event)
            }
        })
    }
}
