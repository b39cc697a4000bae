package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.FlowCollector
import email.EmailAction

// Passes on only read-message actions to the downstream collector.
class ReadMessageActionCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a read-message action is dropped and never reaches downstream.
        if (value is EmailAction.ReadMessage) {
            downstream.emit(value)
        }
    }
}
