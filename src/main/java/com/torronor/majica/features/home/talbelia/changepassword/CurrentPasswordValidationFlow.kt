/*
 * Turns each current-password string from the upstream flow into one PasswordValidationResult that
 * keeps the string and pairs it with an error, or null when it passes. Each collect call
 * subscribes upstream anew through its own Collector, which validates and forwards values in
 * order.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.PasswordValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shared.PasswordValidator

/**
 * Validation for Current password
 */
class CurrentPasswordValidationFlow(
    private val upstream: Flow<String>
) : Flow<PasswordValidationResult> {
    override suspend fun collect(collector: FlowCollector<PasswordValidationResult>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<PasswordValidationResult>
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val password = value
            // Emptiness is checked before the regex, so "" gives EMPTY_CURRENT_PASSWORD whatever
            // the pattern accepts, a non-empty string the regex rejects gives
            // INVALID_FORMAT_CURRENT_PASSWORD, and a match gives null.
            val error = when {
                password.isEmpty() -> ChangePasswordValidationError.EMPTY_CURRENT_PASSWORD
                !PasswordValidator.passwordRegex.matches(password) ->
                    ChangePasswordValidationError.INVALID_FORMAT_CURRENT_PASSWORD
                else -> null
            }
            collector.emit(PasswordValidationResult(password, error))
        }
    }
}
