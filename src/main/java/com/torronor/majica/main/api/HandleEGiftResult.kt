/*
 * Turns an e-gift validation result into at most one single-shot event and sends it on the view
 * model's channel registered under that event's key. Loading sends nothing and Content sends the
 * plain marker. An Error sends a failure event with a title and description only when the first
 * server error message has popup set to 1; otherwise it sends the marker.
 */
package com.torronor.majica.main.api

import app.action.Event2
import timber.log.Timber
import com.torronor.majica.domain.model.AppError
import app.shared.Result2
import kotlinx.coroutines.channels.Channel as b_2

internal suspend fun handleEGiftResult(viewModel: MainViewModel, result: Result2<*>) {
    val event = when (result) {
        Result2.Loading -> null

        is Result2.Content<*> -> {
            Event2.MarkerV1.INSTANCE
        }

        is Result2.Error -> {
            // A failed cast, for example an error that is not a server exception, is logged and
            // gives null, which falls back to the marker.
            val messages = runCatching {
                (result.error as AppError.ApiException.ServerException?)?.errors?.firstOrNull()?.messages
            }.onFailure { Timber.d(it) }.getOrNull()

            if (messages != null && messages.popup == 1) {
                Event2.ValidateEGiftFailed(messages.title, messages.description)
            } else {
                Event2.MarkerV1.INSTANCE
            }
        }
    }

    // The copied state is not written back to the flow.
    viewModel.uiStateFlow.value.copy(isLoading = result == Result2.Loading)

    event?.let {
        // Throws IllegalStateException when no channel is registered for the event's key.
        val channel = checkNotNull(viewModel.singleEventChannels[event.key]) {
            "Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!"
        }
        // May suspend until the channel accepts the event.
        channel.send(event)
    }
}
