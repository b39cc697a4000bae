/*
 * Forwards only SignUpEvent.Submit instances to the wrapped collector and drops every other value,
 * null included.
 */
package com.torronor.majica.features.auth.signup

import app.navigation.signup.SignUpEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitActionCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SignUpEvent.Submit) {
            collector.emit(value)
        }
    }
}
