/*
 * Maps password-change events to their text: collecting this flow collects the upstream once
 * through a collector that emits each event's value string.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordChangedValues(
    private val upstream: Flow<SignUpEvent.PasswordChanged>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PasswordChangedValuesCollector(collector))
    }
}
