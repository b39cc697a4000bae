/*
 * Passes an EmailUiState downstream only when its firstPageLoadingState or its loadingState is
 * Idle, and drops it otherwise. A value that is not an EmailUiState throws ClassCastException.
 */
package com.torronor.majica.features.message.email

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import email.PaginationLoadingState

class RefreshActionFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: EmailViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as EmailUiState
        val canRefresh = (value.firstPageLoadingState is PaginationLoadingState.Idle
                || value.loadingState is PaginationLoadingState.Idle)
        Timber.tag(viewModel.javaClass.simpleName)
        Timber.d("### refresh canRefresh=$canRefresh")
        if (canRefresh) downstream.emit(value)
    }
}
