/*
 * Forwards only password-change events downstream and drops every other event, including null,
 * without emitting anything for it.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordChangedFilterCollector(
    private val downstream: FlowCollector<SignUpEvent.PasswordChanged>
) : FlowCollector<SignUpEvent?> {
    override suspend fun emit(value: SignUpEvent?) {
        if (value is SignUpEvent.PasswordChanged) downstream.emit(value)
    }
}
