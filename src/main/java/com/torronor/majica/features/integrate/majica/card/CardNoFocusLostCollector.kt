/*
 * Forwards CardNoFocusChanged events with force false, which is the exact complement of
 * CardNoFocusGainedCollector on the same input.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

class CardNoFocusLostCollector<T>(
    private val value: FlowCollector<T>
) : FlowCollector<T> by value {

    /** Пересылаем CardNoFocusChanged только когда force == false */
    override suspend fun emit(item: T) {
        // Any other item type, or null, throws ClassCastException here.
        val typedItem = item as CardAuthInput.CardNoFocusChanged
        if (!typedItem.force) value.emit(item)
    }
}
