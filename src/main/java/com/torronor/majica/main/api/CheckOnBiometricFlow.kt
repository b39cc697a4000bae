/*
 * Presents an untyped source flow as a flow of CheckOnBiometricAction, running each collection
 * through CheckOnBiometricCollector so that non-matching values never arrive.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckOnBiometricFlow(
    private val source: Flow<Any?>
) : Flow<Action.CheckOnBiometricAction> {

    override suspend fun collect(collector: FlowCollector<Action.CheckOnBiometricAction>) {
        source.collect(CheckOnBiometricCollector(collector))
    }
}
