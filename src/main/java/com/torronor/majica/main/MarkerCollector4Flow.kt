/*
 * Flow collector that casts each emitted value to EGiftEvent.Marker; any other type throws
 * ClassCastException.
 */
package com.torronor.majica.main

import events.EGiftEvent
import kotlinx.coroutines.flow.FlowCollector

class MarkerCollector4Flow<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val marker = value as EGiftEvent.Marker
    }
}
