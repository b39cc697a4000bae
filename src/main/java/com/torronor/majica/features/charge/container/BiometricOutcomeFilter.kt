/*
 * Decorates a downstream collector so only AuthResult.BiometricOutcome values pass; other values
 * are dropped and the upstream keeps emitting.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.FlowCollector

class BiometricOutcomeFilter<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AuthResult.BiometricOutcome) {
            collector.emit(value = value)
        }
    }
}
