/*
 * Exposes only the followingStore list of each emitted SupportChangeStoreUiState, passing every
 * value, null included, to the collector unchanged.
 */
package com.torronor.majica.features.home.store.changestore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class FollowingStoresFlow constructor(
    private val uiStateProvider: Flow<SupportChangeStoreUiState>
) : Flow<List<StoreUi>?> {
    override suspend fun collect(collector: FlowCollector<List<StoreUi>?>) {
        uiStateProvider.map { uiState ->
            uiState.followingStore
        }.collect {
            collector.emit(it)
        }
    }
}
