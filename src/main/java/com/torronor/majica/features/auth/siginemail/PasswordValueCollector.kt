/*
 * Unwraps each password-change event into its raw text so that later stages work on plain strings.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class PasswordValueCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<SignInEmailEvent.PasswordChanged> {

    override suspend fun emit(value: SignInEmailEvent.PasswordChanged) {
        collector.emit(value.value)
    }
}
