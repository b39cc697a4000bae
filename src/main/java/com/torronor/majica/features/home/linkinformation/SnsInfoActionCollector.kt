/*
 * Filters values of any type down to SnsUpdateState.UpdateSnsIdle, forwarding matches and silently
 * dropping the rest.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.FlowCollector
import app.home.misc.SnsUpdateState

// Passes on only the SNS info actions.
class SnsInfoActionCollector<T>(
    private val collector: FlowCollector<SnsUpdateState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The is-check also smart-casts the value to SnsUpdateState.
        if (value is SnsUpdateState.UpdateSnsIdle) {
            collector.emit(value)
        }
    }
}
