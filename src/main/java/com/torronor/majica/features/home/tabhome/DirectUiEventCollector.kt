package com.torronor.majica.features.home.tabhome

import loader.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every collected event unchanged to the fragment's handler.
 */
class DirectUiEventCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<UiEvent> {
    override suspend fun emit(
        value: UiEvent
    ) {
        fragment.handleUiEvent(value)
    }
}
