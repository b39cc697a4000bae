/*
 * Wraps a stream of password events as a stream of focus-changed events, handing each collection
 * to a FocusChangedFilterNotCollector that decides what reaches the downstream collector.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFilterNotFlow(
    private val upstream: Flow<PasswordEvent>
) : Flow<PasswordEvent.PasswordFocusChangedEvent> {

    override suspend fun collect(collector: FlowCollector<PasswordEvent.PasswordFocusChangedEvent>) {
        return upstream.collect(FocusChangedFilterNotCollector(collector))
    }
}
