/*
 * Forwards only focus changes whose force flag is set. The cast requires upstream to emit
 * PasswordFocusChanged alone, because any other event throws ClassCastException.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import password.state.PasswordEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FocusFilterCollector(
    private val collector: FlowCollector<PasswordEvent.PasswordFocusChanged>,
) : FlowCollector<PasswordEvent> {
    override suspend fun emit(value: PasswordEvent) {
        if ((value as PasswordEvent.PasswordFocusChanged).force) {
            collector.emit(value)
        }
    }
}
