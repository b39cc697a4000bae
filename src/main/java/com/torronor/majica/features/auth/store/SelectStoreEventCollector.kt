/*
 * Narrows an untyped stream to store-selection events for a typed downstream collector.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent

class SelectStoreEventCollector(
    private val downstream: FlowCollector<StoreSelectionEvent.SelectStore>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, is silently dropped and nothing is emitted.
        when (value) {
            is StoreSelectionEvent.SelectStore -> downstream.emit(value)
            else -> {}
        }
    }
}
