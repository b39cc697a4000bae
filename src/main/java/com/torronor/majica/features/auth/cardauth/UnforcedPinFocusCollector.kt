/*
 * Forwards to the wrapped collector only pin focus events whose force flag is false. A value of
 * any other type fails the cast with ClassCastException.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

class UnforcedPinFocusCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Filtering out changedFocus
        if (!(value as AuthEvent.PinFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
