/*
 * Passes scroll events to the downstream collector only when dy is nonzero, dropping zero-dy
 * events.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.FlowCollector
import app.shared.ScrollEvent

internal fun ScrollEventFilterCollector(downstream: FlowCollector<ScrollEvent>): FlowCollector<ScrollEvent> {
    return FlowCollector<ScrollEvent> {
        if (it.dy != 0) {
            downstream.emit(it)
        }
    }
}
