/*
 * Builds a cold flow that logs, fetches messages from the repository, and turns the Ok or Err
 * outcome into Result2 content or error.
 */
package com.torronor.majica.features.message.email

import app.shared.Result2
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logging.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

// Emits Loading first, then the fetched messages as Content or Error.
internal class RefreshResultFlow(
    private val viewModel: EmailViewModel,
) {
    operator fun invoke() = suspend {
        Logger.tag(viewModel.logTag)
        Logger.log("### refresh...")
        // Passes 1 and three null arguments; asFlow reruns this block for every collector, so each
        // collection triggers its own fetch.
        viewModel.messageRepository.repository.getMessages(1, null, null, null)
    }
        .asFlow()
        .map { result ->
            when (result) {
                is Ok -> Result2.Content(result.value)
                is Err -> Result2.Error(result.error)
            }
        }
        .onStart { emit(Result2.Loading) }
}
