/*
 * Builds a stateless FlowCollector, used on the path without lifecycle binding, that hands each
 * scroll event to emitScrollEvent.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

internal fun LifecycleScrollEventForwarder(model: HomeViewModel): FlowCollector<HomeScrollUIEvent> {
    return FlowCollector<HomeScrollUIEvent> {
        model.emitScrollEvent(it)
    }
}
