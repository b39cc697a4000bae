/*
 * A cold flow: each collect runs the upstream through ForcedPinFocusCollector. Collectors
 * therefore get only forced pin focus changes, in upstream order.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForcedPinFocusFlow(
    private val upstream: Flow<AuthEvent.PinFocusChanged>
) : Flow<AuthEvent.PinFocusChanged> {

    override suspend fun collect(collector: FlowCollector<AuthEvent.PinFocusChanged>) {
        upstream.collect(ForcedPinFocusCollector(collector))
    }
}
