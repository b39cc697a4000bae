/*
 * Forwards forced password focus changes downstream and drops unforced ones.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.FlowCollector

class ForcedPasswordFocusCollector(
    private val downstream: FlowCollector<SignInEvent.PasswordFocusChanged>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value that is not a PasswordFocusChanged throws ClassCastException here, which ends
        // the collection.
        val event = value as SignInEvent.PasswordFocusChanged
        if (event.force) {
            downstream.emit(event)
        }
    }
}
