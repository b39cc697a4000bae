/*
 * Forwards to the wrapped collector only card focus events whose force flag is true. A value of
 * any other type fails the cast with ClassCastException.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

class ForcedCardFocusCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Filtering on changedFocus
        if ((value as AuthEvent.CardFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
