/*
 * Unwraps each email-change event into its raw text so that downstream collectors receive plain
 * strings.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class EmailValueCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<SignInEmailEvent.EmailChanged> {

    override suspend fun emit(value: SignInEmailEvent.EmailChanged) {
        collector.emit(value.value)
    }
}
