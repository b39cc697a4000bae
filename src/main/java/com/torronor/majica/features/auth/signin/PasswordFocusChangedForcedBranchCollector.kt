/*
 * Passes every PasswordFocusChanged value through unchanged and skips all other values without
 * throwing.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedForcedBranchCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // An is-check rather than a cast lets mixed streams pass through safely.
        if (value is SignInEvent.PasswordFocusChanged) {
            downstream.emit(value)
        }
    }
}
