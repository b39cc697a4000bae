/*
 * Decides from the current email UI state whether a page load may start, and logs the verdict
 * under the view model's class name; both branches require their loading state to be idle.
 */
package com.torronor.majica.features.message.email

import timber.log.Timber
import email.PaginationLoadingState

internal fun canLoad(
    state: EmailUiState,
    nextPage: Boolean,
    viewModel: EmailViewModel
): Boolean {
    // A further page needs existing pagination and items; the first page needs neither.
    val canLoad = if (nextPage) {
        // hasNext must be exactly true, so a null pagination or a null hasNext yields false.
        state.pagination != null
            && state.loadingState === PaginationLoadingState.Idle.instance
            && state.items.isNotEmpty()
            && state.pagination?.hasNext == true
    } else {
        state.pagination == null
            && state.firstPageLoadingState === PaginationLoadingState.Idle.instance
            && state.items.isEmpty()
    }

    Timber.tag(viewModel.javaClass.simpleName)
    Timber.d("### loadNextPage canLoad=$canLoad")

    return canLoad
}
