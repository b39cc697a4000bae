package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counterpart of FocusChangedFilter1Flow: passes only PhoneFocusChanged events whose force is
 * false.
 */
class FocusChangedFilterNot1Flow(
    private val upstream: Flow<Any>,
) : Flow<SignInEvent.PhoneFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEvent.PhoneFocusChanged>) {
        upstream.collect(
            FocusChangedFilterNot1Collector(
                collector,
            )
        )
    }
}
