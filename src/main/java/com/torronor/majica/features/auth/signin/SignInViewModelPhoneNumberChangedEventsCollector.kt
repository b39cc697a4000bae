package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInEvent

/**
 * Forwards a value downstream only if it is a phone-number-changed event.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelPhoneNumberChangedEventsCollector<T>(@JvmField val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value is dropped without error, so later casts to PhoneNumberChanged cannot
        // fail.
        if (value is SignInEvent.PhoneNumberChanged) {
            downstream.emit(value)
        }
    }
}
