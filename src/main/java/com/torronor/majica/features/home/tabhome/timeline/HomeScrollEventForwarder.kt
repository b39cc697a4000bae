/*
 * Builds a stateless FlowCollector that hands each received scroll event straight to the view
 * model's emitScrollEvent.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

internal fun HomeScrollEventForwarder(model: HomeViewModel): FlowCollector<HomeScrollUIEvent> {
    return FlowCollector<HomeScrollUIEvent> {
        model.emitScrollEvent(it)
    }
}
