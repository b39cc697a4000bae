/*
 * Lets PasswordFocusChanged values through as they are and drops every other type, with no
 * exception.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedUnforcedBranchCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value returns without emitting, so the upstream keeps going.
        if (value is SignInEvent.PasswordFocusChanged) {
            downstream.emit(value)
        }
    }
}
