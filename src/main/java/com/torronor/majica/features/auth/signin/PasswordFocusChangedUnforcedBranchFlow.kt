/*
 * Narrows an untyped upstream to PasswordFocusChanged values and still hands them on as Any.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call starts a fresh upstream collection through PasswordFocusChangedUnforcedBranchCollector.
 */
class PasswordFocusChangedUnforcedBranchFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Suspends until upstream completes, and any exception from upstream or downstream
        // propagates to the caller.
        upstream.collect(
            PasswordFocusChangedUnforcedBranchCollector(
                collector,
            )
        )
    }
}
