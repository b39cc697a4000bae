/*
 * Pulls the password string out of each action. The cast throws ClassCastException for anything
 * but a PasswordChangedEvent, so the upstream must already be filtered.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordEvent
import kotlinx.coroutines.flow.FlowCollector

class PasswordChangedPasswordCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any> {

    override suspend fun emit(action: Any) {
        val action = action as PasswordEvent.PasswordChangedEvent
        collector.emit(action.password)
    }
}
