/*
 * Filters values of any type, passing only Action.HandleDismiss instances downstream.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

class DonPenActionCollector<T>(
    private val collector: FlowCollector<Action.HandleDismiss>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values of other types are silently dropped.
        if (value is Action.HandleDismiss) collector.emit(value)
    }
}
