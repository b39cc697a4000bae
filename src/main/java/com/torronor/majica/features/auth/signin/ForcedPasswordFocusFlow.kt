/*
 * Adapts an untyped upstream into a typed password focus flow that yields only events with force
 * set.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForcedPasswordFocusFlow(
    private val upstream: Flow<Any>,
) : Flow<SignInEvent.PasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEvent.PasswordFocusChanged>) {
        // Each collect call starts its own upstream collection and suspends until that upstream
        // completes.
        upstream.collect(
            ForcedPasswordFocusCollector(
                collector,
            )
        )
    }
}
