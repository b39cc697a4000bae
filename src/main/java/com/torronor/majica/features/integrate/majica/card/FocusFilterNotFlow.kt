/*
 * Passes on card-number focus-change inputs whose force flag is false and silently drops forced
 * ones.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FocusFilterNotFlow(
    private val upstream: Flow<CardAuthInput.CardNoFocusChanged>
): Flow<CardAuthInput.CardNoFocusChanged> {
    override suspend fun collect(collector: FlowCollector<CardAuthInput.CardNoFocusChanged>) {
        upstream.collect(FilterNotCollector(collector))
    }

    class FilterNotCollector<T>(
        private val downstream: FlowCollector<T>
    ): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // T is unchecked, so any value that is not a CardNoFocusChanged throws
            // ClassCastException here instead of being filtered out.
            if ((value as CardAuthInput.CardNoFocusChanged).force.not()) {
                downstream.emit(value)
            }
        }
    }
}
