/*
 * Turns password-confirmation events into plain strings by collecting the upstream through a
 * collector that emits each event's value field, in arrival order.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordConfirmationValues(
    private val upstream: Flow<SignUpEvent.PasswordConfirmationChanged>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PasswordConfirmationValuesCollector(collector))
    }
}
