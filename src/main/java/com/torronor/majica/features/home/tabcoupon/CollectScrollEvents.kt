/*
 * Forwards each HomeScrollUIEvent from the flow to HomeViewModel.emitScrollEvent in order,
 * suspending until the flow completes or the calling coroutine is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun collectScrollEvents(flow: Flow<HomeScrollUIEvent>, viewModel: HomeViewModel) {
    flow.collect(object : FlowCollector<HomeScrollUIEvent> {
        override suspend fun emit(event: HomeScrollUIEvent) {
            viewModel.emitScrollEvent(event)
        }
    })
}
