/*
 * Keeps only password-confirm focus events whose force flag is true, leaving the upstream order
 * unchanged.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordConfirmFocusChangedFilter(
    private val upstream: Flow<SignUpEvent.PasswordConfirmFocusChanged>,
) : Flow<SignUpEvent.PasswordConfirmFocusChanged> {
    override suspend fun collect(downstream: FlowCollector<SignUpEvent.PasswordConfirmFocusChanged>) {
        // Each call to collect starts a fresh upstream collection, so this filter adds no
        // buffering or shared state.
        upstream.collect(PasswordConfirmFocusChangedFilterCollector(downstream))
    }
}
