/*
 * Forwards a password focus event downstream only when force is false, so forced events are
 * dropped.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordFocusChangedFilterNotCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a PasswordFocusChanged throws ClassCastException here, whatever T
        // is.
        if (!(value as SignUpEvent.PasswordFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
