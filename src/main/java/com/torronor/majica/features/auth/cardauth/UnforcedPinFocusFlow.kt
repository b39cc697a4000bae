/*
 * A cold flow: each collect runs the upstream through UnforcedPinFocusCollector. Collectors
 * therefore get only unforced pin focus changes, in upstream order.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnforcedPinFocusFlow(
    private val upstream: Flow<AuthEvent.PinFocusChanged>
) : Flow<AuthEvent.PinFocusChanged> {

    override suspend fun collect(collector: FlowCollector<AuthEvent.PinFocusChanged>) {
        upstream.collect(UnforcedPinFocusCollector(collector))
    }
}
