/*
 * Validates each password string from upstream and emits it paired with at most one error: empty,
 * bad format, or null when valid.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import com.torronor.majica.features.account.password.AccountPasswordValidationError
import com.torronor.majica.features.account.password.AccountPasswordUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import password.state.PasswordValidationResult
import app.shared.PasswordValidator

class PasswordValidationMapper(
    private val upstream: Flow<String>
) : Flow<PasswordValidationResult> {
    override suspend fun collect(
        collector: FlowCollector<PasswordValidationResult>
    ) {
        upstream.collect { password ->
            val validationState = if (password.isEmpty()) {
                // Emptiness is checked first, so an empty string reports EMPTY_PASSWORD even if
                // the regex would accept it.
                AccountPasswordValidationError.EMPTY_PASSWORD
            } else {
                // matches requires the whole string to fit the pattern, not just part of it.
                if (PasswordValidator.passwordRegex.matches(password)) null
                else AccountPasswordValidationError.INVALID_FORMAT_PASSWORD
            }

            collector.emit(
                PasswordValidationResult(
                    password,
                    validationState
                )
            )
        }
    }
}
