/*
 * Narrows an untyped stream to camera-moved events for a typed downstream collector.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent

class CameraMovedEventCollector(
    private val downstream: FlowCollector<StoreSelectionEvent.CameraMoved>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, is silently dropped and nothing is emitted.
        when (value) {
            is StoreSelectionEvent.CameraMoved -> downstream.emit(value)
            else -> {}
        }
    }
}
