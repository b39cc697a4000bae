/*
 * Turns password-change events into their text values, one string per event and in order; its
 * String output fits the input of the password validation flow.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class PasswordValueFlow(
    private val upstream: Flow<SignInEmailEvent.PasswordChanged>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            collector = PasswordValueCollector(
                collector = collector
            )
        )
    }
}
