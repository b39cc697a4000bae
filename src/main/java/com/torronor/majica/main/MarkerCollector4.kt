/*
 * Flow collector that casts every emitted value to EGiftEvent.Marker; a value of any other type
 * throws ClassCastException.
 */
package com.torronor.majica.main

import events.EGiftEvent
import kotlinx.coroutines.flow.FlowCollector

class MarkerCollector4<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val marker = value as EGiftEvent.Marker
    }
}
