/*
 * Adapts an untyped upstream into a typed phone focus flow that yields only events with force set.
 */
package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForcedPhoneFocusFlow(
    private val upstream: Flow<Any>,
) : Flow<SignInEvent.PhoneFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEvent.PhoneFocusChanged>) {
        // Nothing is read from upstream until collect is called, and the wrapper collector is
        // rebuilt for every call.
        upstream.collect(
            ForcedPhoneFocusCollector(
                collector,
            )
        )
    }
}
