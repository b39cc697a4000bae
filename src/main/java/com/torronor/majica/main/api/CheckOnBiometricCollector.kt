/*
 * Passes only CheckOnBiometricAction values on to the typed downstream collector; null and every
 * other value are dropped.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

class CheckOnBiometricCollector(
    private val collector: FlowCollector<Action.CheckOnBiometricAction>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Action.CheckOnBiometricAction) {
            collector.emit(value)
        }
    }
}
