/*
 * Lazily, each collect call collects the upstream again through SpecialActionCollector, so
 * collectors see only SelectedStoreChange actions.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialActionFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SpecialActionCollector(collector))
    }
}
