/*
 * Unwraps each password-change event into its value string and emits it downstream, one output per
 * input with no filtering.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordChangedValuesCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<SignUpEvent.PasswordChanged> {
    override suspend fun emit(value: SignUpEvent.PasswordChanged) {
        downstream.emit(value.value)
    }
}
