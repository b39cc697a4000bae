/*
 * Forwards CardPinFocusChanged events whose force flag is true and drops the rest.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

class CardPinFocusGainedCollector<T>(
    private val value: FlowCollector<T>
) : FlowCollector<T> by value {

    override suspend fun emit(item: T) {
        // Other item types, or null, throw ClassCastException here.
        if ((item as CardAuthInput.CardPinFocusChanged).force) {
            value.emit(item)
        }
    }
}
