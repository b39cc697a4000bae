/*
 * Keeps only password focus events whose force flag is false, the complement of
 * PasswordFocusChangedFilter, so applying both to one stream splits it by that flag.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordFocusChangedFilterNot(
    private val upstream: Flow<SignUpEvent.PasswordFocusChanged>,
) : Flow<SignUpEvent.PasswordFocusChanged> {
    override suspend fun collect(downstream: FlowCollector<SignUpEvent.PasswordFocusChanged>) {
        upstream.collect(PasswordFocusChangedFilterNotCollector(downstream))
    }
}
