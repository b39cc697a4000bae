/*
 * Forwards only values that are PasswordFocusChanged events and silently drops everything else,
 * null included; the force flag is never examined.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.FlowCollector

class PasswordFocusChangedForcedBranchCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is SignInEmailEvent.PasswordFocusChanged) {
            downstream.emit(value)
        }
    }

}
