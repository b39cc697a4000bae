package com.torronor.majica.features.home.tabmypage.memberinfo

import accessoryreservation.AccessoryReservationEvent
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFlow_13Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only this event subtype passes; an empty upstream yields an empty result.
        if (value is AccessoryReservationEvent.AccessoryReservationPostCodeFocusChanged) {
            downstream.emit(value)
        }
    }
}
