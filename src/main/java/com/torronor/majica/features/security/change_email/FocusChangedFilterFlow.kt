/*
 * Wraps a flow of focus-changed events so that collectors receive only the events with focus set
 * to true.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFilterFlow(
    private val upstream: Flow<LoginEvent.EmailFocusChangedEvent>
) : Flow<LoginEvent.EmailFocusChangedEvent> {

    override suspend fun collect(collector: FlowCollector<LoginEvent.EmailFocusChangedEvent>) {
        // Each collect call wraps that caller's collector in its own filtering collector and then
        // collects upstream through it.
        upstream.collect(FocusChangedFilterCollector(downstream = collector))
    }
}
