/*
 * Narrows a sign-up event flow to password-change events: each collect wraps the downstream
 * collector in a filtering collector and collects upstream once.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordChangedFilter(
    private val upstream: Flow<SignUpEvent>
) : Flow<SignUpEvent.PasswordChanged> {
    override suspend fun collect(collector: FlowCollector<SignUpEvent.PasswordChanged>) {
        upstream.collect(PasswordChangedFilterCollector(collector))
    }
}
