/*
 * Turns one LocationChange.LatLngChange into the store repository's state change flow, using the
 * view model's access token, and forwards all of that flow's values to the collector.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits all values of the state change flow built for the selected [LocationChange.LatLngChange].
 */
internal class LatLngChangeFlatMapLatest(
    private val viewModel: StoreSelectionViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Any other value, null included, makes this cast throw ClassCastException.
        val latLngChange = value as LocationChange.LatLngChange
        val flow = viewModel.storeRepository.executeAsStateChangeFlow(
            latLngChange,
            viewModel.storeArgs.args.accessToken
        )
        // emitAll suspends until that flow completes.
        collector.emitAll(flow)
    }
}
