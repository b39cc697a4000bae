/*
 * Forwards only Action.ValidateBiometric values to the typed downstream collector and ignores all
 * others, null included.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

class ValidateBiometricCollector(
    private val collector: FlowCollector<Action.ValidateBiometric>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is Action.ValidateBiometric) {
            collector.emit(value)
        }
    }
}
