/*
 * Passes submit clicks downstream unchanged and silently drops every other sign-in event, so
 * downstream sees only clicks.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import kotlinx.coroutines.flow.FlowCollector

class SubmitClickedCollector(
    private val downstream: FlowCollector<SignInEmailEvent.SubmitClicked>
) : FlowCollector<SignInEmailEvent> {
    override suspend fun emit(value: SignInEmailEvent) {
        if (value is SignInEmailEvent.SubmitClicked) downstream.emit(value)
    }
}
