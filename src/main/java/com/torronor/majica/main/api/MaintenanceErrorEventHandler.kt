/*
 * Wraps the whole maintenance result, success or error alike, in a single MaintenanceError event.
 * It then sends that event on the view model channel registered under the event's key.
 */
package com.torronor.majica.main.api

import app.action.Event2
import result.Result2
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.MaintenanceErrorEvent

class MaintenanceErrorEventHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(eventResult: Result2<MaintenanceErrorEvent, AppError>) {
        val event = Event2.MaintenanceError(eventResult)
        val eventAction =
            viewModel.singleEventChannels[event.key] ?: error("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
        eventAction.send(event)
    }
}
