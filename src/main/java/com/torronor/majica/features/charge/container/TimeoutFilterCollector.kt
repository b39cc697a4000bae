package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

class TimeoutFilterCollector<Event>(
    private val downstream: FlowCollector<Event>
) : FlowCollector<Event> {

    // Passes on only timeout actions; everything else is dropped.
    override suspend fun emit(value: Event) {
        // Event is unconstrained, so values that are not AuthResult.Timeout are dropped without
        // notice.
        if (value is AuthResult.Timeout) {
            downstream.emit(value)
        }
    }
}
