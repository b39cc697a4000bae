/*
 * Wraps an upstream flow of store results so that collecting it yields load states. Each collect
 * call hands its collector to a new StateChangeMapCollector, which does the mapping.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import state.LoadState

class StateChangeMapFlow(  // : map 캡슐화
    private val upstream: Flow<Result2<List<Store>, AppError>>
) : Flow<LoadState<Pair<List<Store>, List<Store>>>> { // : LoadState로 감싸짐. 전체 stores와 정렬 후 앞 5개 stores의 Pair
    override suspend fun collect(collector: FlowCollector<LoadState<Pair<List<Store>, List<Store>>>>) {
        upstream.collect(StateChangeMapCollector(collector))
    }
}
