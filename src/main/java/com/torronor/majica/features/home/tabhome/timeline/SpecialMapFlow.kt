/*
 * Each collect collects the upstream through SpecialMapCollector, turning loader states into item
 * lists or null, each delayed 150 ms.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineUiItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow(private val upstream: Flow<Any?>) : Flow<List<TimelineUiItem>?> {
    override suspend fun collect(collector: FlowCollector<List<TimelineUiItem>?>) {
        upstream.collect(SpecialMapCollector(collector))
    }
}
