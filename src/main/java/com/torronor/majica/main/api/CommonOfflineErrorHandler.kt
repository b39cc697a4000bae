/*
 * Wraps an API error in a common offline event and sends it on the view model channel registered
 * under that event's key.
 */
package com.torronor.majica.main.api

import app.action.Event2 as MainSingleEvent
import com.torronor.majica.domain.model.AppError

class CommonOfflineErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(error: AppError.ApiException) {
        val event = MainSingleEvent.CommonOfflineError(error)
        // An unregistered key throws an IllegalStateException, so the event is never silently
        // lost.
        val channel = viewModel.singleEventChannels[event.key]
            ?: throw IllegalStateException("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
        channel.send(event)
    }
}
