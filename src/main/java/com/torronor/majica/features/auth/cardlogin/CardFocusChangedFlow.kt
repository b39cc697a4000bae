/*
 * Wraps a stream of card focus-change actions so that each collection passes every value through a
 * CardFocusChangedCollector built around the caller's collector.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardFocusChangedFlow(
    private val upstream: Flow<Act.CardFocusChanged>,
) : Flow<Act.CardFocusChanged> {
    override suspend fun collect(collector: FlowCollector<Act.CardFocusChanged>) =
        upstream.collect(CardFocusChangedCollector(collector))
}
