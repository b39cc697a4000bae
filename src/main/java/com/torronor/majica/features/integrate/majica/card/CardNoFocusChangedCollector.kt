/*
 * Wraps a downstream collector and applies a type check, so only CardNoFocusChanged events reach
 * it.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

class CardNoFocusChangedCollector<T>(
    private val value: FlowCollector<T>
) : FlowCollector<T> by value {

    /** Пересылаем только CardNoFocusChanged, остальные события — отбрасываем */
    override suspend fun emit(item: T) {
        // Null fails the is check, so null items are dropped too.
        if (item is CardAuthInput.CardNoFocusChanged) {
            value.emit(item)
        }
    }
}
