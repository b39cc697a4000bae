/*
 * Passes an Event2 (imported as Event) straight to the view model's sendEvent.
 */
package com.torronor.majica.main.api

import app.action.Event2 as Event

class SendEventHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(
        event: Event
    ) {
        viewModel.sendEvent(event)
    }
}
