/*
 * Cold flow narrowing an AuthEvent stream to Idle events; each collect wraps the downstream in a
 * new IdleEventCollector filter.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleEventFlow(
    private val upstream: Flow<AuthEvent>,
) : Flow<AuthEvent.Idle> {

    override suspend fun collect(collector: FlowCollector<AuthEvent.Idle>) {
        upstream.collect(IdleEventCollector(collector))
    }
}
