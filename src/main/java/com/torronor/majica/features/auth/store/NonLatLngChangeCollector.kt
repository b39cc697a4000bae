/*
 * Forwards every LocationChange except LatLngChange to the downstream collector; LatLngChange
 * values are dropped without emitting anything.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import kotlinx.coroutines.flow.FlowCollector

internal class NonLatLngChangeCollector(
    private val downstream: FlowCollector<LocationChange>
) : FlowCollector<LocationChange> {

    override suspend fun emit(value: LocationChange) {
        if (value !is LocationChange.LatLngChange) {
            downstream.emit(value)
        }
    }
}
