/*
 * Keeps only password-confirm focus events whose force flag is false, the complement of
 * PasswordConfirmFocusChangedFilter, so applying both to one stream splits it by that flag.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.signup.SignUpEvent

class PasswordConfirmFocusChangedFilterNot(
    private val upstream: Flow<SignUpEvent.PasswordConfirmFocusChanged>,
) : Flow<SignUpEvent.PasswordConfirmFocusChanged> {
    override suspend fun collect(downstream: FlowCollector<SignUpEvent.PasswordConfirmFocusChanged>) {
        upstream.collect(PasswordConfirmFocusChangedFilterNotCollector(downstream))
    }
}
