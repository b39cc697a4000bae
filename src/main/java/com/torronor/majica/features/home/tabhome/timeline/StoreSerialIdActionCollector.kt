/*
 * Forwards only ChangeStoreSerialId actions from an untyped stream to the wrapped collector and
 * drops all other values, mirroring the banner visibility filter.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.FlowCollector
import app.timeline2.TimelineAction

class StoreSerialIdActionCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is TimelineAction.ChangeStoreSerialId) {
            collector.emit(value)
        }
    }
}
