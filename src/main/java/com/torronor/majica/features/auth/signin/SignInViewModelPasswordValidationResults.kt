/*
 * Cold flow that turns each upstream password string into a PasswordValidationResult through
 * SignInViewModelPasswordValidationResultsCollector.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.signin.PasswordValidationResult

/**
 * Maps passwords to their validation results.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelPasswordValidationResults(@JvmField val upstream: Flow<Any?>) : Flow<PasswordValidationResult> {
    override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
        // Every upstream value must be a String, since the collector casts each one.
        upstream.collect(SignInViewModelPasswordValidationResultsCollector<Any?>(collector))
    }
}
