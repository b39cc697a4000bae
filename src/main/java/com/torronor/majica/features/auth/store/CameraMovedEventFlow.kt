/*
 * Wraps an untyped flow so that its collectors receive only camera-moved events, filtered lazily.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.storeselection2.StoreSelectionEvent

/** Passes on only the camera-moved events of [upstream]. */
class CameraMovedEventFlow(private val upstream: Flow<Any?>) : Flow<StoreSelectionEvent.CameraMoved> {

    override suspend fun collect(collector: FlowCollector<StoreSelectionEvent.CameraMoved>) {
        // Each call to collect starts a new upstream collection through a new filtering collector.
        upstream.collect(CameraMovedEventCollector(collector))
    }
}
