/*
 * Passes password-change events downstream and drops every other sign-in event without emitting
 * anything.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class PasswordChangedFilterCollector(
    private val collector: FlowCollector<SignInEmailEvent.PasswordChanged>,
) : FlowCollector<SignInEmailEvent> {
    override suspend fun emit(value: SignInEmailEvent) {
        // The type check smart-casts the value to the narrowed type.
        if (value is SignInEmailEvent.PasswordChanged) {
            collector.emit(value)
        }
    }
}
