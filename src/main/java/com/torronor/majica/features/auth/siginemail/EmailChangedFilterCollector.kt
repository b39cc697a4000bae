/*
 * Passes email-change events to the wrapped collector and drops every other event type without
 * emitting anything.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class EmailChangedFilterCollector(
    private val collector: FlowCollector<SignInEmailEvent.EmailChanged>,
): FlowCollector<SignInEmailEvent> {
    override suspend fun emit(value: SignInEmailEvent) {
        // The type check also smart-casts the value to the narrowed type.
        if (value is SignInEmailEvent.EmailChanged) {
            collector.emit(value)
        }
    }
}
