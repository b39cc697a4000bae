/*
 * Keeps only PasswordFocusChanged values from an untyped upstream, and the result stays typed as
 * Any for downstream.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream so each collection passes values through PasswordFocusChangedForcedBranchCollector.
 */
class PasswordFocusChangedForcedBranchFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // The collector is cold: upstream runs only while collect runs, so two collectors mean two
        // upstream runs.
        upstream.collect(
            PasswordFocusChangedForcedBranchCollector(
                collector,
            )
        )
    }
}
