package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counterpart of ForcedPhoneFocusFlow: passes only PhoneFocusChanged events whose force is
 * false.
 */
class UnforcedPhoneFocusFlow(
    private val upstream: Flow<Any>,
) : Flow<SignInEvent.PhoneFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEvent.PhoneFocusChanged>) {
        upstream.collect(
            UnforcedPhoneFocusCollector(
                collector,
            )
        )
    }
}
