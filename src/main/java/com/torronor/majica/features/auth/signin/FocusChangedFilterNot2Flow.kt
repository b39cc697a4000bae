package com.torronor.majica.features.auth.signin

import app.signin.SignInEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes PasswordFocusChanged events with force false; FocusChangedFilter2Flow takes the force
 * true ones.
 */
class FocusChangedFilterNot2Flow(
    private val upstream: Flow<Any>,
) : Flow<SignInEvent.PasswordFocusChanged> {
    override suspend fun collect(collector: FlowCollector<SignInEvent.PasswordFocusChanged>) {
        upstream.collect(
            FocusChangedFilterNot2Collector(
                collector,
            )
        )
    }
}
