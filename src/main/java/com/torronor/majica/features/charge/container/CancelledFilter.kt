/*
 * Used by CancelledActionFlow as a collector decorator; a dropped value raises nothing, so emit
 * returns normally and the upstream keeps emitting.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only cancel actions.
class CancelledFilter<T>(private val collector: FlowCollector<T>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AuthResult.Cancelled) {
            collector.emit(value = value)
        }
    }
}
