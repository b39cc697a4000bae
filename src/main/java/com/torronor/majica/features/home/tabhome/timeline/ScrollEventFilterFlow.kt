/*
 * Builds a cold flow that, on each collect, collects the source through
 * ScrollEventFilterCollector, so zero-dy events never reach the collector.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shared.ScrollEvent

internal fun ScrollEventFilterFlow(source: Flow<ScrollEvent>): Flow<ScrollEvent> {
    return object : Flow<ScrollEvent> {
        override suspend fun collect(collector: FlowCollector<ScrollEvent>) {
            source.collect(ScrollEventFilterCollector(collector))
        }
    }
}
