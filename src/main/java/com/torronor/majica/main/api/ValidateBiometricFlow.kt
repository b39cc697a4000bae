/*
 * Presents an untyped source flow as a flow of ValidateBiometric actions, and each collect call
 * runs the source through ValidateBiometricCollector.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidateBiometricFlow(private val source: Flow<Any?>) : Flow<Action.ValidateBiometric> {

    override suspend fun collect(collector: FlowCollector<Action.ValidateBiometric>) {
        source.collect(ValidateBiometricCollector(collector))
    }
}
