/*
 * Wraps a flow of focus-changed events so that collectors receive only the events with focus set
 * to false.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFilterNotFlow(
    private val upstream: Flow<LoginEvent.EmailFocusChangedEvent>
) : Flow<LoginEvent.EmailFocusChangedEvent> {

    override suspend fun collect(collector: FlowCollector<LoginEvent.EmailFocusChangedEvent>) {
        // Each collect call wraps that caller's collector in its own negating filter and then
        // collects upstream through it.
        upstream.collect(FocusChangedFilterNotCollector(downstream = collector))
    }
}
