/*
 * Unwraps each TimelineAction.StoreSelected into its serialStoreId and forwards it as an Int,
 * skipping null ids; any other value fails the cast.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import kotlinx.coroutines.flow.FlowCollector

class SetupStoreSelectedMapNotNullCollector(private val collector: FlowCollector<Int>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val it = (value as TimelineAction.StoreSelected).serialStoreId
        if (it != null) {
            collector.emit(it)
        }
    }
}
