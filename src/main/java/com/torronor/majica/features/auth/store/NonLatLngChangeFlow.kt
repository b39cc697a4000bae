/*
 * Wraps an upstream LocationChange flow so each collect call runs it through a
 * NonLatLngChangeCollector, which lets every value pass except LatLngChange.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow filtering out all LatLngChange locations.
 */
internal class NonLatLngChangeFlow(
    private val upstream: Flow<LocationChange>
) : Flow<LocationChange> {

    override suspend fun collect(collector: FlowCollector<LocationChange>) {
        upstream.collect(NonLatLngChangeCollector(collector))
    }
}
