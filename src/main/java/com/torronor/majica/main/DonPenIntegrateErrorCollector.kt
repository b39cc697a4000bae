/*
 * Unwraps DonPen-integrate failure events into their AppError and forwards each to the wrapped
 * collector, keeping upstream order and suspending until downstream accepts it.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector

class DonPenIntegrateErrorCollector(private val `$collector`: FlowCollector<AppError>) :
    FlowCollector<Event2> {
    public override suspend fun emit(`value`: Event2) {
        val collector = this@DonPenIntegrateErrorCollector.`$collector`
        // Non-matching events throw ClassCastException here.
        val `value`: Event2.GetDonPenIntegrateFailure = `value` as
                Event2.GetDonPenIntegrateFailure
        val error: AppError = `value`.error
        collector.emit(error)
    }
}
