package com.torronor.majica.main.api

import app.action.Event2
import app.result.Result2

class MaintenanceErrorEventHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(eventResult: Result2<*>) {
        // Wraps the whole result, whatever its state; an unregistered key throws instead of
        // dropping it.
        val event = Event2.MaintenanceError(eventResult)
        val eventAction =
            viewModel.eventsByKey[event.key] ?: error("Must register ${event.key} in MainSingleEvent.Companion.KEYS before using!")
        eventAction.send(event)
    }
}
