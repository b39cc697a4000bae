/*
 * Passes on CardNoFocusChanged events whose force flag is set, and expects every item to already
 * be of that type.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

class CardNoFocusGainedCollector<T>(
    private val value: FlowCollector<T>
) : FlowCollector<T> by value {

    /** Пересылаем только CardNoFocusChanged с force == true */
    override suspend fun emit(item: T) {
        // Any other type, or null, makes this cast throw ClassCastException.
        if ((item as CardAuthInput.CardNoFocusChanged).force) {
            value.emit(item)
        }
    }
}
