/*
 * Passes only SignUpEvent.PasswordConfirmFocusChanged values on to the wrapped downstream
 * collector and silently drops every other value, null included.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class PasswordConfirmFocusChangedFirstCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is app.navigation.signup.SignUpEvent.PasswordConfirmFocusChanged) downstream.emit(value)
    }
}
