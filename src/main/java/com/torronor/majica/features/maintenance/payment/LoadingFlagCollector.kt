/*
 * Turns each upstream value, read as a loader state, into one Boolean that is true while it is
 * loading or refreshing.
 */
package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.FlowCollector
import app.loader.LoaderUiState

internal class LoadingFlagCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as LoaderUiState<*>
        collector.emit(state.isLoading || state.isRefreshing)
    }
}
