/*
 * Applies each Result2 from a page load to the UI state. The status goes to firstPageLoadingState
 * when no pagination exists yet and to loadingState otherwise. Content appends mapped messages and
 * replaces pagination, reference time and marks. Error also sends a ShowError event once the state
 * has been updated.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessagesResult
import kotlinx.coroutines.flow.update
import loadable.Result2
import mapper.toMessageItem
import email.PaginationLoadingState
import uimodel.UiEvent

internal suspend fun EmailViewModel.handleLoadNextPageResult(
    result: Result2<MessagesResult>
) {
    // Without pagination the first page is loading; otherwise a further page is.
    when (result) {
        is Result2.Content -> {
            _uiState.update { state ->
                val messagesResult = result.value
                // A null or empty message list leaves items as they are, while pagination,
                // reference time and marks are still replaced.
                val newItems = messagesResult.message?.map { it.toMessageItem() }
                // This is decided inside update from the state being replaced, before pagination
                // is overwritten, so the response to the first request still counts as the first
                // page.
                val isFirstPage = state.pagination == null
                state.copy(
                    items = if (newItems.isNullOrEmpty()) state.items else state.items + newItems,
                    pagination = messagesResult.pagination,
                    referenceDateTime = messagesResult.referenceDateTime,
                    firstPageLoadingState = if (isFirstPage) PaginationLoadingState.Idle else state.firstPageLoadingState,
                    loadingState = if (isFirstPage) state.loadingState else PaginationLoadingState.Idle,
                    marks = state.updatedMarks(messagesResult.nmarks)
                )
            }
        }

        is Result2.Error -> {
            _uiState.update { state ->
                val isFirstPage = state.pagination == null
                state.copy(
                    firstPageLoadingState = if (isFirstPage) PaginationLoadingState.Error(result.error) else state.firstPageLoadingState,
                    loadingState = if (isFirstPage) state.loadingState else PaginationLoadingState.Error(result.error)
                )
            }
            // Sent only after the state has recorded the error.
            _events.send(UiEvent.ShowError(result.error))
        }

        Result2.Loading -> {
            // Only the loading state that matches the current page kind changes; the other keeps
            // its value.
            _uiState.update { state ->
                val isFirstPage = state.pagination == null
                state.copy(
                    firstPageLoadingState = if (isFirstPage) PaginationLoadingState.Loading else state.firstPageLoadingState,
                    loadingState = if (isFirstPage) state.loadingState else PaginationLoadingState.Loading
                )
            }
        }
    }
}
