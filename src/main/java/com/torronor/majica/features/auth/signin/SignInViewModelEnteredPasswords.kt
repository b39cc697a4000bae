/*
 * Cold flow that maps each upstream password-changed event to its password string.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps password-changed events to the entered password.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelEnteredPasswords(@JvmField val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream must carry only password-changed events; any other value throws
        // ClassCastException in the collector.
        upstream.collect(SignInViewModelEnteredPasswordsCollector<Any?>(collector))
    }
}
