/*
 * Turns the outcome of an external connector request into a one-shot event for the main screen.
 * Loading sends nothing, Content becomes a success event and Error a failure event. Each event is
 * sent on the view model channel stored under that event's key.
 */
package com.torronor.majica.main.api

import app.action.Event2
import app.shared.Result2
import com.torronor.majica.domain.model.external.ExternalConnector

class ExternalConnectorEventHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(result: Result2<ExternalConnector>) {
        when (result) {
            Result2.Loading -> Unit

            is Result2.Content -> {
                val event = Event2.ExternalConnectorSuccess(result.content)
                // If no channel is registered for the key, this throws IllegalStateException
                // rather than dropping the event.
                val handler = viewModel.singleEventChannels[event.key] ?: error("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
                handler.send(event)
            }

            is Result2.Error -> {
                val event = Event2.ExternalConnectorFailure(result.error)
                val handler = viewModel.singleEventChannels[event.key] ?: error("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
                handler.send(event)
            }
        }
    }
}
