/*
 * Emits downstream only the values that are LoginEvent.SubmitEvent and drops every other value,
 * including null, without throwing.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

class SubmitActionCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is LoginEvent.SubmitEvent) {
            downstream.emit(value)
        }
    }
}
