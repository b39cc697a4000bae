/*
 * Forwards each scroll event collected from a flow to the home view model's emitScrollEvent,
 * suspending until that call returns.
 */
package com.torronor.majica.features.home.tabhome

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScrollEventCollector(
    private val model: HomeViewModel,
) : FlowCollector<HomeScrollUIEvent> {
    override suspend fun emit(value: HomeScrollUIEvent) {
        model.emitScrollEvent(value)
    }
}
