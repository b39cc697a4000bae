/*
 * Keeps only PasswordFocusChanged events, as FocusActionCollector does, for the second focus path
 * that the view model gates behind forced focus changes.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import password.state.PasswordEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FocusActionSecondCollector(
    private val collector: FlowCollector<PasswordEvent>,
) : FlowCollector<PasswordEvent> {
    override suspend fun emit(value: PasswordEvent) {
        if (value is PasswordEvent.PasswordFocusChanged) {
            collector.emit(value)
        }
    }
}
