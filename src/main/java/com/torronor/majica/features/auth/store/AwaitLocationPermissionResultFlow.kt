package com.torronor.majica.features.auth.store

import app.storeselection2.StoreSelectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only PermissionResult events downstream; each collect starts a fresh upstream
 * collection.
 */
class AwaitLocationPermissionResultFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (value is StoreSelectionEvent.PermissionResult) {
                collector.emit(value)
            }
        }
    }
}
