package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps phone-number-changed events to the entered phone number.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelEnteredPhoneNumbers(@JvmField val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect starts a fresh upstream collection; upstream should emit only
        // phone-number-changed events.
        upstream.collect(SignInViewModelEnteredPhoneNumbersCollector<Any?>(collector))
    }
}
