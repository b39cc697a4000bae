/*
 * Collector that relays every received HomeScrollUIEvent to the view model's emitScrollEvent, so
 * each emit completes only when the relay has returned.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

private class SetupAreaScrollCollectorOuter(private val viewModel: HomeViewModel) : FlowCollector<HomeScrollUIEvent> {
    override suspend fun emit(event: HomeScrollUIEvent) {
        viewModel.emitScrollEvent(event)
    }
}
