/*
 * Turns email-change events into their text values, one string per event and in the same order.
 */
package com.torronor.majica.features.auth.siginemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.SignInEmailEvent

class EmailValueFlow(
    private val upstream: Flow<SignInEmailEvent.EmailChanged>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(EmailValueCollector(collector))
    }
}
