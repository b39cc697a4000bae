/*
 * Filters at the collector level: the when has no else branch, so any value that is not
 * SnsUpdateState.UpdateSnsInfo is dropped silently while the upstream keeps emitting.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.FlowCollector
import app.home.misc.SnsUpdateState

// Passes on only UpdateSnsInfo actions
class UpdateSnsInfoActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is SnsUpdateState.UpdateSnsInfo -> {
                downstream.emit(value)
            }
        }
    }
}
