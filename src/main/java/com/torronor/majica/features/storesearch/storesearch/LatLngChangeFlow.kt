/*
 * Narrows an untyped action flow to its LatLngChange actions and drops all other values.
 */
package com.torronor.majica.features.storesearch.storesearch

import app.storesearch2.LocationAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LatLngChangeFlow(
    private val source: Flow<Any>
) : Flow<LocationAction.LatLngChange> {
    override suspend fun collect(collector: FlowCollector<LocationAction.LatLngChange>) {
        // Each collect starts its own collection of source and forwards the matching actions in
        // their original order.
        source.collect { action ->
            if (action is LocationAction.LatLngChange) {
                collector.emit(action)
            }
        }
    }
}
