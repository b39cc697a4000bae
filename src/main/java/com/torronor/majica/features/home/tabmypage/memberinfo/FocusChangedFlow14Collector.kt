package com.torronor.majica.features.home.tabmypage.memberinfo

import accessoryreservation.AccessoryReservationEvent
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFlow_14Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each matching event is forwarded once, as the same instance, never duplicated.
        if (value is AccessoryReservationEvent.AccessoryReservationPostCodeFocusChanged) {
            downstream.emit(value)
        }
    }
}
