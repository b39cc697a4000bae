/*
 * Maps each phone-number string from source to a PhoneValidationResult that holds the string and
 * the first error found, or null when the string passes. Every collect call subscribes to source
 * anew.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shared.PasswordValidator
import app.navigation.signup.PhoneValidationResult

class PhoneValidationFlow(
    private val source: Flow<String>
) : Flow<PhoneValidationResult> {
    override suspend fun collect(collector: FlowCollector<PhoneValidationResult>) {
        source.collect(
            Emitter(
                collector
            )
        )
    }

    private class Emitter(
        private val collector: FlowCollector<PhoneValidationResult>
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Checks run in order and only the first failure is reported. For example, "123" is
            // not empty but has 3 characters, so it gets INVALID_LENGTH_PHONE_NUMBER before the
            // regex is tried.
            val errorSignUp = when {
                value.count() == 0 -> SignUpUiState.SignUpValidationError.EMPTY_PHONE_NUMBER
                value.count() != 11 -> SignUpUiState.SignUpValidationError.INVALID_LENGTH_PHONE_NUMBER
                !PasswordValidator.phoneNumberRegex.matches(value) -> SignUpUiState.SignUpValidationError.INVALID_FORMAT_PHONE_NUMBER
                else -> null
            }
            collector.emit(
                PhoneValidationResult(
                    value, errorSignUp
                )
            )
        }
    }
}
