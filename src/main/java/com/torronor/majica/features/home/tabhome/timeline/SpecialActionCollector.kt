/*
 * Forwards only TimelineAction.SelectedStoreChange values to the wrapped collector; every other
 * upstream value, null included, is dropped without any error.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.FlowCollector

class SpecialActionCollector(private val collector: FlowCollector<Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TimelineAction.SelectedStoreChange) {
            collector.emit(value)
        }
    }
}
