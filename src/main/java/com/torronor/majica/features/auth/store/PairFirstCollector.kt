package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.FlowCollector

// Forwards the first component of each emitted Pair downstream.
class PairFirstCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Pair value makes this cast throw.
        downstream.emit((value as Pair<*, *>).first)
    }
}
