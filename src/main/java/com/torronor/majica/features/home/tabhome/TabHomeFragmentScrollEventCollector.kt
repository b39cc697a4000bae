/*
 * Relays each collected scroll event to the home view model's emitScrollEvent, as
 * ScrollEventCollector does, but visible only within the module.
 */
package com.torronor.majica.features.home.tabhome

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TabHomeFragmentScrollEventCollector(
    private val model: HomeViewModel
) : FlowCollector<HomeScrollUIEvent> {
    override suspend fun emit(value: HomeScrollUIEvent) {
        model.emitScrollEvent(value)
    }
}
