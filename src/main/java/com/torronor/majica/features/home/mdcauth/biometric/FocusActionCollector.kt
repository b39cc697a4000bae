/*
 * Passes only PasswordFocusChanged events on to the wrapped collector and drops every other event,
 * so FocusActionFlow yields focus changes alone.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import password.state.PasswordEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FocusActionCollector(
    private val collector: FlowCollector<PasswordEvent>,
) : FlowCollector<PasswordEvent> {
    override suspend fun emit(value: PasswordEvent) {
        if (value is PasswordEvent.PasswordFocusChanged) {
            collector.emit(value)
        }
    }
}
