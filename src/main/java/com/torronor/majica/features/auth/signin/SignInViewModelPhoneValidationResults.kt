/*
 * Cold flow that turns each upstream phone number string into a PhoneValidationResult through
 * SignInViewModelPhoneValidationResultsCollector.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.signin.PhoneValidationResult

/**
 * Maps phone numbers to their validation results.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelPhoneValidationResults(@JvmField val upstream: Flow<Any?>) : Flow<PhoneValidationResult> {
    override suspend fun collect(collector: FlowCollector<PhoneValidationResult>) {
        // Every upstream value must be a String, since the collector casts each one.
        upstream.collect(SignInViewModelPhoneValidationResultsCollector<Any?>(collector))
    }
}
