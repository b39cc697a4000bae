/*
 * Emits the isExpandedStore flag of each UI state from the source, one Boolean per state.
 */
package com.torronor.majica.features.storesearch.storesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storesearch2.StoreSearchUiState

class ExpandedStoreFlow(private val source: Flow<StoreSearchUiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Repeated equal flags are emitted again, not filtered.
        source.collect { uiState -> collector.emit(uiState.isExpandedStore) }
    }
}
