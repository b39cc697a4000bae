/*
 * Exposes an Outcome flow as an auth-step flow: each collect call runs the upstream once and
 * routes every value through an AuthStepMappingCollector to the caller.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Outcome
import features.security.AuthState

class AuthStepMappingFlow(
    private val upstream: Flow<Outcome<*, *>>
) : Flow<AuthState.AuthStep> {

    override tailrec suspend fun collect(
        collector: FlowCollector<AuthState.AuthStep>
    ) {
        upstream.collect(
            collector = AuthStepMappingCollector(collector)
        )
    }
}
