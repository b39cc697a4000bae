/*
 * Forwards only StoreSelectionEvent.AppSettingsReturned values to the wrapped collector and drops
 * every other value, null included.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.StoreSelectionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AppSettingsReturnedCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A dropped value emits nothing at all.
        if (value is StoreSelectionEvent.AppSettingsReturned) {
            downstream.emit(value)
        }
    }
}
