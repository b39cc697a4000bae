package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes PasswordFocusChanged events with force false; ForcedPasswordFocusFlow takes the force
 * true ones.
 */
class UnforcedPasswordFocusFlow(
    private val upstream: Flow<Any>,
) : Flow<SignInEvent.PasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEvent.PasswordFocusChanged>) {
        upstream.collect(
            UnforcedPasswordFocusCollector(
                collector,
            )
        )
    }
}
