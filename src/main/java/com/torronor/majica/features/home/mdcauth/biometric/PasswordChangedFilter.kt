/*
 * Filters a password event flow down to text-change events with a type check, skipping every other
 * event kind.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import password.state.PasswordEvent

class PasswordChangedFilter(
    private val upstream: Flow<PasswordEvent>
) : Flow<PasswordEvent.PasswordChanged> {
    override suspend fun collect(
        collector: FlowCollector<PasswordEvent.PasswordChanged>
    ) {
        upstream.collect {
            // The is-check smart-casts it, so it can be emitted as the narrower type.
            if (it is PasswordEvent.PasswordChanged) collector.emit(it)
        }
    }
}
