package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Other event types are dropped with no emission and no error downstream.
 */
class IdleEventCollector(
    private val collector: FlowCollector<AuthEvent.Idle>,
) : FlowCollector<AuthEvent> {

    override suspend fun emit(value: AuthEvent) {
        // pass on only events of the wanted type
        if (value is AuthEvent.Idle) collector.emit(value)
    }
}
