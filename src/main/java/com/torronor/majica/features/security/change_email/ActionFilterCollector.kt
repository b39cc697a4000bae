/*
 * Sits between an upstream flow and its downstream collector; any other value, null included, is
 * dropped silently rather than raising.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only email-changed events.
class ActionFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LoginEvent.EmailChangedEvent) {
            downstream.emit(value)
        }
    }
}
