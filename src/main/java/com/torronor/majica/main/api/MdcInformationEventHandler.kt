/*
 * Routes the result of an MDC information lookup to the main screen. Loading sends nothing.
 * Content is split into path-or-link, label and pCode for a success event, and Error becomes a
 * failure event. Both events go to the channel registered under their key.
 */
package com.torronor.majica.main.api

import app.action.Event2
import app.shared.Result2

class MdcInformationEventHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: Result2<Triple<String?, String, String>>) {
        viewModel.uiStateFlow.value.copy(isLoading = result == Result2.Loading)

        when (result) {
            Result2.Loading -> Unit

            is Result2.Content -> {
                val event = Event2.PathOfLinkMdcInformationSuccess(result.content.first, result.content.second, result.content.third)
                // A key with no registered channel throws IllegalStateException here and in the
                // Error branch.
                val handler = viewModel.singleEventChannels[event.key] ?: error("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
                handler.send(event)
            }

            is Result2.Error -> {
                val event = Event2.PathOfLinkMdcInformationFailure(result.error)
                val handler = viewModel.singleEventChannels[event.key] ?: error("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
                handler.send(event)
            }
        }
    }
}
