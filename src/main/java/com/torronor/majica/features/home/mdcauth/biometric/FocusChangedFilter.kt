/*
 * Narrows a password event flow to focus-change events: each upstream event is cast to that type
 * and passed on only when its force flag is false.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import password.state.PasswordEvent

class FocusChangedFilter(
    private val upstream: Flow<PasswordEvent>
) : Flow<PasswordEvent.PasswordFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PasswordEvent.PasswordFocusChanged>
    ) {
        upstream.collect {
            it as PasswordEvent.PasswordFocusChanged
            // Forced focus changes are dropped here.
            if (it.force.not()) collector.emit(it)
        }
    }
}
