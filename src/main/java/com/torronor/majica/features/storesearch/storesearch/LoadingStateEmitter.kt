/*
 * Emits one Loading state into the given collector, typed for the pair of all stores and the
 * nearest stores.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class LoadingStateEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<LoadState<Pair<List<Store>, List<Store>>>>
    ) {
        collector.emit(LoadState.Loading) // : 로딩 상태 방출
    }
}
