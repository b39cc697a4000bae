package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInEvent

/**
 * Emits the password carried by each password-changed event.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelEnteredPasswordsCollector<T>(@JvmField val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for anything other than PasswordChanged, ending the
        // collection.
        downstream.emit((value as SignInEvent.PasswordChanged).value)
    }
}
