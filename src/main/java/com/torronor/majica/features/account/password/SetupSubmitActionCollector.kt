/*
 * Forwards only PasswordEvent.SubmitEvent values to the wrapped collector and silently drops all
 * others, including null.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.FlowCollector
import app.ui.password.PasswordEvent

// Passes on only submit events.
class SetupSubmitActionCollector(
        private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(action: Any?) {
        if (action is PasswordEvent.SubmitEvent) {
            upstream.emit(action)
        }
    }
}
