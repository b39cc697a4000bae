/*
 * Casts each received value to Uri, wraps it in Success and emits it downstream; a value that is
 * not a Uri fails the cast.
 */
package com.torronor.majica.main

import android.net.Uri
import result.Success
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelMap3Collector<T>(private val collector: FlowCollector<Success<out Uri>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        return collector.emit(Success(value as Uri))
    }
}
