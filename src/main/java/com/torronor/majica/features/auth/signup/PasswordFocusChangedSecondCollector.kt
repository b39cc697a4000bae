/*
 * Forwards to the downstream collector only values that are SignUpEvent.PasswordFocusChanged; null
 * and every other value are dropped without emitting.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedSecondCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is app.navigation.signup.SignUpEvent.PasswordFocusChanged) downstream.emit(value)
    }
}
