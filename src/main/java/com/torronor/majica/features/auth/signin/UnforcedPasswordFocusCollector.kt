/*
 * Forwards password focus changes whose force is false and drops the forced ones.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.FlowCollector

class UnforcedPasswordFocusCollector(
    private val downstream: FlowCollector<SignInEvent.PasswordFocusChanged>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value of any other type fails this cast with ClassCastException and stops the
        // collection.
        val event = value as SignInEvent.PasswordFocusChanged
        if (!event.force) {
            downstream.emit(event)
        }
    }
}
