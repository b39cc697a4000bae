package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the password-changed events of the upstream flow.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelPasswordChangedEvents(@JvmField val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect starts a fresh collection of the upstream, so nothing is shared between
        // collectors.
        upstream.collect(SignInViewModelPasswordChangedEventsCollector<Any?>(collector))
    }
}
