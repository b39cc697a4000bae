/*
 * Adapts a flow of location results into a flow of LocationChange: each collect call collects
 * upstream through a LocationResultCollector that shares the view model, which supplies the log
 * tag for failures.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps location manager's [Result2] to our [LocationChange] object.
 */
internal class LocationResultFlow(
    private val upstream: Flow<Result2<android.location.Location?, Throwable>>,
    private val viewModel: StoreSelectionViewModel
) : Flow<LocationChange> {

    override suspend fun collect(collector: FlowCollector<LocationChange>) {
        upstream.collect(LocationResultCollector(collector, viewModel))
    }
}
