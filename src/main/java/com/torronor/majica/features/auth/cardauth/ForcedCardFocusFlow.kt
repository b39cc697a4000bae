/*
 * A cold flow: each collect runs the upstream through ForcedCardFocusCollector. Collectors
 * therefore get only forced card focus changes, in upstream order.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForcedCardFocusFlow(
    private val upstream: Flow<AuthEvent.CardFocusChanged>
) : Flow<AuthEvent.CardFocusChanged> {

    override suspend fun collect(collector: FlowCollector<AuthEvent.CardFocusChanged>) {
        upstream.collect(ForcedCardFocusCollector(collector))
    }
}
