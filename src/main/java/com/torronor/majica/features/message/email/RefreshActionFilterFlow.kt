/*
 * Wraps an upstream flow so that each collection goes through a new RefreshActionFilterCollector,
 * which forwards only EmailUiState values with an Idle loading state.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshActionFilterFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: EmailViewModel
) : Flow<T> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(RefreshActionFilterCollector(collector, viewModel))
    }
}
