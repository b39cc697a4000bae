/*
 * Maps each upstream value to true when it equals Result2.Loading and to false for any other
 * value.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

class StoreSerialIdLoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        collector.emit(value == Result2.Loading)
    }
}
