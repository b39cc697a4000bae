/*
 * Turns each password string into a validation result that holds the text and its first error, or
 * null when the text passes both checks.
 */
package com.torronor.majica.features.auth.siginemail

import com.torronor.majica.features.auth.siginemail.SignInEmailUIState.SignInEmailValidationError
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.PasswordValidationResult
import app.shared.PasswordValidator

class PasswordValidationCollector(
    private val collector: FlowCollector<PasswordValidationResult>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val result = PasswordValidationResult(
            value,
            when {
                // Emptiness is checked first, so an empty password reports empty rather than a
                // format error.
                value.isEmpty() ->
                    SignInEmailValidationError.EMPTY_PASSWORD

                !PasswordValidator.passwordRegex.matches(value) ->
                    SignInEmailValidationError.INVALID_FORMAT_PASSWORD

                else -> null
            }
        )

        collector.emit(result)
    }
}
