package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the phone-number-changed events of the upstream flow.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelPhoneNumberChangedEvents(@JvmField val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a fresh collection of the upstream and wraps the given collector in
        // the filter.
        upstream.collect(SignInViewModelPhoneNumberChangedEventsCollector<Any?>(collector))
    }
}
