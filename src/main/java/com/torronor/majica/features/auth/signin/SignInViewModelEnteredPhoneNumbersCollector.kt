package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInEvent

/**
 * Emits the phone number carried by each phone-number-changed event.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelEnteredPhoneNumbersCollector<T>(@JvmField val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for anything other than PhoneNumberChanged, ending
        // the collection.
        downstream.emit((value as SignInEvent.PhoneNumberChanged).value)
    }
}
