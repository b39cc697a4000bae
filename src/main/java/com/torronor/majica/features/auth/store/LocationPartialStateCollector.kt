/*
 * Wraps each LocationChange it receives in a StoreSelectionState.LocationPartialStateChange and
 * emits it downstream, one output per input, in the same order.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionState
import kotlinx.coroutines.flow.FlowCollector

internal class LocationPartialStateCollector(
    private val downstream: FlowCollector<StoreSelectionState.LocationPartialStateChange>
) : FlowCollector<LocationChange> {

    override suspend fun emit(value: LocationChange) {
        val partialState = StoreSelectionState.LocationPartialStateChange(value)
        downstream.emit(partialState)
    }
}
