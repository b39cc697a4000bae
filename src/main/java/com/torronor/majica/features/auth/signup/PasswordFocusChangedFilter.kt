/*
 * Keeps only password focus events whose force flag is true, handing the per-element check to
 * PasswordFocusChangedFilterCollector and preserving the upstream order.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordFocusChangedFilter(
    private val upstream: Flow<SignUpEvent.PasswordFocusChanged>,
) : Flow<SignUpEvent.PasswordFocusChanged> {
    override suspend fun collect(downstream: FlowCollector<SignUpEvent.PasswordFocusChanged>) {
        upstream.collect(PasswordFocusChangedFilterCollector(downstream))
    }
}
