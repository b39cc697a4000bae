/*
 * Collector that forwards only StoreSelectionEvent.GpsSettingsResult values downstream, silently
 * dropping every other value including null, whatever T is.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.StoreSelectionEvent
import kotlinx.coroutines.flow.FlowCollector

class IsGpsSettingsEnabledCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is StoreSelectionEvent.GpsSettingsResult) {
            downstream.emit(value)
        }
    }
}
