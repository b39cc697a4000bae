/*
 * Emits each password-confirmation event's value string downstream; because emit calls downstream
 * directly, any exception from downstream reaches the upstream.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordConfirmationValuesCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<SignUpEvent.PasswordConfirmationChanged> {
    override suspend fun emit(value: SignUpEvent.PasswordConfirmationChanged) {
        downstream.emit(value.value)
    }
}
