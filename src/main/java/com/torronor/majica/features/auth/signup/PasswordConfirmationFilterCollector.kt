/*
 * Passes on only password-confirmation events; any other event or null is dropped without
 * emitting, so downstream can see fewer items than upstream.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordConfirmationFilterCollector(
    private val downstream: FlowCollector<SignUpEvent.PasswordConfirmationChanged>
) : FlowCollector<SignUpEvent?> {
    override suspend fun emit(value: SignUpEvent?) {
        if (value is SignUpEvent.PasswordConfirmationChanged) downstream.emit(value)
    }
}
