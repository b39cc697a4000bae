/*
 * Forwards forced phone focus changes downstream and drops unforced ones.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.FlowCollector

class ForcedPhoneFocusCollector(
    private val downstream: FlowCollector<SignInEvent.PhoneFocusChanged>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value that is not a PhoneFocusChanged throws ClassCastException here, which ends the
        // collection.
        val event = value as SignInEvent.PhoneFocusChanged
        if (event.force) {
            downstream.emit(event)
        }
    }
}
