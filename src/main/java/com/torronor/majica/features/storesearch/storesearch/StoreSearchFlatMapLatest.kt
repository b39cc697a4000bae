/*
 * For one `LatLngChange`, builds a flow from the store lookup use case and the change through
 * `executeAsStateChangeFlow`, then forwards all of its actions to the given collector.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.storesearch2.LocationAction
import app.storesearch2.LocationAction.LatLngChange
import usecase.StoreLookupUseCase

class StoreSearchFlatMapLatest(
    private val storeLookupUseCase: StoreLookupUseCase
) {
    suspend operator fun invoke(
        collector: FlowCollector<LocationAction>,
        value: LatLngChange
    ) {
        val flow = executeAsStateChangeFlow(
            storeLookupUseCase,
            value
        )

        // `emitAll` suspends until the built flow completes, so `invoke` does not return before
        // then.
        collector.emitAll(flow)
    }
}
