/*
 * Checks a phone number string and emits it paired with the error of the first failing check, or
 * null when all pass.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.PhoneValidationResult
import app.shared.PasswordValidator

/**
 * Validates each phone number (11 digits expected) and emits it together with its error, if any.
 * @see com.torronor.majica.features.auth.signin.SignInViewModel
 */
class SignInViewModelPhoneValidationResultsCollector<T>(@JvmField val downstream: FlowCollector<PhoneValidationResult>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val s = value as String
        val error = if (s.length == 0) {
            SignInUIState.SignInValidationError.EMPTY_PHONE_NUMBER
        } else if (s.length != 11) {
            SignInUIState.SignInValidationError.INVALID_LENGTH_PHONE_NUMBER
        } else if (!PasswordValidator.phoneNumberRegex.matches(s)) {
            SignInUIState.SignInValidationError.INVALID_FORMAT_PHONE_NUMBER
        } else {
            null
        }
        // Invalid numbers are still emitted alongside their error.
        downstream.emit(PhoneValidationResult(s, error))
    }
}
