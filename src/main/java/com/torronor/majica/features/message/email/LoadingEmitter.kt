/*
 * Emits Loading into a collector; loadNextPageFlow uses it to mark a fetch as started.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessagesResult
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

internal suspend fun FlowCollector<Result2<MessagesResult>>.emitLoading() {
    emit(Result2.Loading)
}
