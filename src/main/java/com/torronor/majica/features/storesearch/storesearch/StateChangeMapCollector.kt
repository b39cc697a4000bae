/*
 * Maps each repository result to a load state. A success becomes Content holding the full store
 * list and its nearest stores, and an error becomes Error carrying the AppError.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok
import state.LoadState
import app.storesearch2.DistanceComparator
import com.torronor.majica.domain.model.AppError

/**
 * map내부 람다 구현.
 */
class StateChangeMapCollector<T>(
    private val downstream: FlowCollector<LoadState<Pair<List<Store>, List<Store>>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream must emit Result2<List<Store>, AppError>; any other type throws here.
        val result: Result2<List<Store>, AppError> = value as Result2<List<Store>, AppError>

        when (result) {
            is Ok -> {
                // sortedWith returns a new list, so the first element of the pair keeps the
                // repository order. take(5) keeps the five closest by DistanceComparator, or every
                // store when there are fewer, for example 3 stores give 3.
                val sortedByDistance = result.value  // : repo에서 data 수신.
                    .sortedWith(DistanceComparator<Store>())
                    .take(5)

                downstream.emit(LoadState.Content(Pair(result.value, sortedByDistance)))
            }
            is Err -> {
                downstream.emit(LoadState.Error(result.error))
            }
        }
    }
}
