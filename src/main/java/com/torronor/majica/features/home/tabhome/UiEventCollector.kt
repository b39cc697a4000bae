package com.torronor.majica.features.home.tabhome

import loader.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each event to the fragment in emission order.
 */
class UiEventCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<UiEvent> {
    override suspend fun emit(
        value: UiEvent
    ) {
        fragment.handleUiEvent(value)
    }
}
