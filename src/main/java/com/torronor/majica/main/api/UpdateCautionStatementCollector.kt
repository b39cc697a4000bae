/*
 * Forwards only reset actions to the wrapped collector and drops null values and every other
 * action type.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

class UpdateCautionStatementCollector(private val collector: FlowCollector<Action.HandleReset?>) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is Action.HandleReset) {
            collector.emit(value)
        }
    }
}
