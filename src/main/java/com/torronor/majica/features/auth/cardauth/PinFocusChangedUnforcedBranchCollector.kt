/*
 * Uses the same type test as the forced branch collector: pin focus events pass whatever their
 * force flag, and other values, null included, are dropped.
 */
package com.torronor.majica.features.auth.cardauth

import app.auth.cardauth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

class PinFocusChangedUnforcedBranchCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Passes on only pin focus events
        if (value is AuthEvent.PinFocusChanged) {
            downstream.emit(value)
        }
    }
}
