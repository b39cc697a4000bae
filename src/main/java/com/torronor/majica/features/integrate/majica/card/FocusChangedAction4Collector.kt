/*
 * Type-check filter with the same logic as CardNoFocusChangedCollector: items that are not
 * CardNoFocusChanged, null included, never reach the wrapped collector.
 */
package com.torronor.majica.features.integrate.majica.card

import app.calveren.CardAuthInput
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedAction4Collector<T>(
    private val value: FlowCollector<T>
) : FlowCollector<T> by value {

    /** Пересылает только CardNoFocusChanged, остальные события отбрасывает */
    override suspend fun emit(item: T) {
        if (item is CardAuthInput.CardNoFocusChanged) {
            value.emit(item)
        }
    }
}
