/*
 * Passes each upstream value, which must be a Result2, downstream after converting it with
 * BitmapLoader.fromResult.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.FlowCollector
import loader.BitmapLoader
import result.Result2

class HashIdAlnovanMapEmitter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(BitmapLoader.fromResult(value as Result2<*, *>))
    }
}
