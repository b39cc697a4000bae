/*
 * Forwards a value downstream only when its force flag is true and drops it otherwise.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordConfirmFocusChangedFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a PasswordConfirmFocusChanged throws ClassCastException here,
        // whatever T is.
        if ((value as SignUpEvent.PasswordConfirmFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
