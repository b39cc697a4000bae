/*
 * Wraps an untyped flow so that its collectors receive only store-selection events, filtered
 * lazily.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent

/** Passes on only the store-selection events of [upstream]. */
class SelectStoreEventFlow(private val upstream: Flow<Any?>) : Flow<StoreSelectionEvent.SelectStore> {

    override suspend fun collect(collector: FlowCollector<StoreSelectionEvent.SelectStore>) {
        // Each call to collect starts a new upstream collection through a new filtering collector.
        upstream.collect(SelectStoreEventCollector(collector))
    }
}
