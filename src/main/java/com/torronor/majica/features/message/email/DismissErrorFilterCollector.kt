/*
 * Forwards to the downstream collector only those values that are EmailAction.DismissError,
 * casting them to T, and silently drops every other value.
 */
package com.torronor.majica.features.message.email

import email.EmailAction
import kotlinx.coroutines.flow.FlowCollector

class DismissErrorFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is EmailAction.DismissError) {
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as T)
        }
    }
}
