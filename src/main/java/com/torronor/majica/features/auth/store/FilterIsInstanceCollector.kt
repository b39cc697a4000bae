/*
 * Collector that forwards only LocationChange.LatLngChange values downstream and drops every other
 * value, null included, whatever T is.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is LocationChange.LatLngChange) {
            downstream.emit(value)
        }
    }
}
