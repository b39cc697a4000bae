/*
 * Each collect call collects the upstream again through SetupStoreSelectedActionCollector, so
 * collectors receive only StoreSelected actions.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupStoreSelectedActionFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SetupStoreSelectedActionCollector(collector))
    }
}
