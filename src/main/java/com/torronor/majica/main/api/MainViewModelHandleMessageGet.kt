/*
 * Builds a flow that emits Loading first and then the single result of a MessageGetFetcher run for
 * the view model and action. A second function turns such a result into a single event and sends
 * it on the channel registered for that event's key.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.action.Event2 as SingleEvent
import app.shared.Result2 as Result
import com.torronor.majica.domain.model.message.MessageDetailResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal fun MainViewModel.handleMessageGet(
    event: Action.HandleMessageGet,
): Flow<Result<*>> = flow<Result<*>> {
    emit(
        MessageGetFetcher(this@handleMessageGet, event)()
    )
}.onStart {
    // onStart runs before the flow body, so collectors get Loading before the fetch result.
    emitLoading()
}

private suspend fun FlowCollector<Result<*>>.emitLoading() {
    emit(Result.Loading)
}

internal suspend fun MainViewModel.handleMessageGetResult(result: Result<*>) {
    // Loading produces no single event.
    val event: SingleEvent? = when (result) {
        is Result.Content<*> -> SingleEvent.MessageGetSuccess(
            (result.content as MessageDetailResult).message.customUrl
        )
        is Result.Error -> SingleEvent.MessageGetFailure(
            result.error
        )
        Result.Loading -> null
    }
    if (event != null) {
        // checkNotNull throws IllegalStateException when no channel is registered for the key.
        val channel = checkNotNull(singleEventChannels[event.key]) {
            "Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!"
        }
        channel.send(event)
    }
}
