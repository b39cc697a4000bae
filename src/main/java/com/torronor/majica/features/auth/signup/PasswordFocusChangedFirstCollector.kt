/*
 * Passes only SignUpEvent.PasswordFocusChanged values to the wrapped downstream collector; any
 * other value, including null, is ignored and never emitted.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedFirstCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is app.navigation.signup.SignUpEvent.PasswordFocusChanged) downstream.emit(value)
    }
}
