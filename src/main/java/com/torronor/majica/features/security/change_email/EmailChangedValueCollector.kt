/*
 * Unwraps each email-changed event to its string value; the cast throws for any other value, so
 * upstream must already be filtered.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

class EmailChangedValueCollector(private val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as LoginEvent.EmailChangedEvent).value)
    }
}
