/*
 * Builds a flow that fetches the page after the current one, emitting Loading first and then the
 * fetch outcome converted to Result2.
 */
package com.torronor.majica.features.message.email

import timber.log.Timber
import com.torronor.majica.domain.model.message.MessagesResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart
import loadable.Result2

internal fun loadNextPageFlow(
    viewModel: EmailViewModel,
    state: EmailUiState
): Flow<Result2<MessagesResult>> {
    // With no pagination the request is for page 1; when current is 3, page 4 is requested.
    val nextPage = (state.pagination?.current ?: 0) + 1
    val lastMessageId = state.items.lastOrNull()?.messageId

    Timber.tag(viewModel.logTag)
    Timber.d("### loadNextPage nextPage=$nextPage, referenceDateTime=${state.referenceDateTime}, lastMessageId=$lastMessageId")

    return suspend { fetchNextPage(viewModel, nextPage, state, lastMessageId) }.asFlow()
        .mapToResult2()
        .onStart { emitLoading() }
}
