/*
 * Forwards only external-connect actions to the downstream collector and drops every other value,
 * acting as a type filter.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector

internal class HandleExternalConnectInlinedEmitter<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Action.HandleExternalConnect) {
            downstream.emit(value as T)
        }
    }
}
