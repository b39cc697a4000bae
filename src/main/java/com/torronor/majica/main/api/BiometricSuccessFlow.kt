/*
 * Narrows an untyped source flow to BiometricPasswordConfirmationSuccess actions by collecting it
 * through BiometricSuccessCollector, so each collect call starts a new collection of the source.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricSuccessFlow(
    private val source: Flow<Any?>
) : Flow<Action.BiometricPasswordConfirmationSuccess> {

    override suspend fun collect(collector: FlowCollector<Action.BiometricPasswordConfirmationSuccess>) {
        source.collect(BiometricSuccessCollector(collector))
    }
}
