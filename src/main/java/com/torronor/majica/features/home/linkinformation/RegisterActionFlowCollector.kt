/*
 * Wraps a collector and forwards only SnsUpdateState.UpdateStateRegister values; every other value
 * is dropped silently.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.FlowCollector
import app.home.misc.SnsUpdateState

class RegisterActionFlowCollector<T>(private val source: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is SnsUpdateState.UpdateStateRegister -> source.emit(value)
        }
    }
}
