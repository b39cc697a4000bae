/*
 * Passes PasswordChangedEvent values on to the downstream collector and silently drops every other
 * action, while the element type stays Any.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordEvent
import kotlinx.coroutines.flow.FlowCollector

class PasswordChangedActionCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(action: Any) {
        if (action is PasswordEvent.PasswordChangedEvent) {
            collector.emit(action)
        }
    }
}
