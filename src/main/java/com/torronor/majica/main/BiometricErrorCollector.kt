/*
 * Unwraps biometric-failure events into their AppError and passes each one straight to the wrapped
 * collector, in upstream order.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector

class BiometricErrorCollector(private val `$collector`: FlowCollector<AppError>) :
    FlowCollector<Event2> {
    public override suspend fun emit(`value`: Event2) {
        val collector = this@BiometricErrorCollector.`$collector`
        // Any other Event2 subtype makes this cast throw ClassCastException, ending collection.
        val `value`: Event2.GetBiometricFailure = `value` as Event2.GetBiometricFailure
        val error: AppError = `value`.error
        collector.emit(error)
    }
}
