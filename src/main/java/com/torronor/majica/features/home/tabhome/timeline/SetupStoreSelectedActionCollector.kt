/*
 * Filters an untyped stream: only TimelineAction.StoreSelected values reach the wrapped collector;
 * every other value, null included, is dropped.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.FlowCollector

class SetupStoreSelectedActionCollector(private val collector: FlowCollector<Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TimelineAction.StoreSelected) {
            collector.emit(value)
        }
    }
}
