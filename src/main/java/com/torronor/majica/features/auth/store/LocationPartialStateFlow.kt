/*
 * Maps an upstream flow of LocationChange into LocationPartialStateChange values: each collect
 * call collects upstream through a LocationPartialStateCollector, which wraps and forwards every
 * element one to one.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Build [StoreSelectionState.LocationPartialStateChange] object from [LocationChange] elements
 */
internal class LocationPartialStateFlow(
    private val upstream: Flow<LocationChange>
) : Flow<StoreSelectionState.LocationPartialStateChange> {

    override suspend fun collect(collector: FlowCollector<StoreSelectionState.LocationPartialStateChange>) {
        upstream.collect(LocationPartialStateCollector(collector))
    }
}
