/*
 * Forwards only BiometricPasswordConfirmationSuccess values from an untyped stream to the typed
 * downstream collector, and silently drops every other value, null included.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

class BiometricSuccessCollector(
    private val collector: FlowCollector<Action.BiometricPasswordConfirmationSuccess>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Action.BiometricPasswordConfirmationSuccess) {
            collector.emit(value)
        }
    }
}
