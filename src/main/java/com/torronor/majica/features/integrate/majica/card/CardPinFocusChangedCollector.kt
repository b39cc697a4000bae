/*
 * Applies the same is-check filter as CardNoFocusChangedCollector, but for CardPinFocusChanged,
 * and passes matching items to the wrapped collector unchanged.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

class CardPinFocusChangedCollector<T>(
    private val value: FlowCollector<T>
) : FlowCollector<T> by value {

    /** Пересылает только CardPinFocusChanged, остальные события — отбрасывает */
    override suspend fun emit(item: T) {
        if (item is CardAuthInput.CardPinFocusChanged) {
            value.emit(item)
        }
    }
}
