/*
 * Forwards a password focus event downstream only when force is true, so unforced events produce
 * nothing.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordFocusChangedFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a PasswordFocusChanged throws ClassCastException here, whatever T
        // is.
        if ((value as SignUpEvent.PasswordFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
