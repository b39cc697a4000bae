/*
 * Turns each loader state from the upstream flow into one Boolean, true while it is loading or
 * refreshing.
 */
package com.torronor.majica.features.home.tabpayment

import app.loader.LoaderUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BindViewModelLoadingFlow(private val upstream: Flow<LoaderUiState<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect { value ->
            collector.emit(value.isLoading || value.isRefreshing)
        }
}
