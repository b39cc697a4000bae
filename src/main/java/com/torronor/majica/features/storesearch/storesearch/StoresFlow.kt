/*
 * Takes the store list from each store search UI state and forwards one list for each state, in
 * upstream order.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchUiState

class StoresFlow(
    private val upstream: Flow<StoreSearchUiState>
) : Flow<List<Store>> {
    override suspend fun collect(collector: FlowCollector<List<Store>>) {
        upstream.collect { collector.emit(it.stores) }
    }
}
