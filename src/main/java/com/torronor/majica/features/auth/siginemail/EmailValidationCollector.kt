/*
 * Turns each email string into a validation result that holds the text and its first failing
 * check, or null when every check passes.
 */
package com.torronor.majica.features.auth.siginemail

import android.util.Patterns
import com.torronor.majica.features.auth.siginemail.SignInEmailUIState.SignInEmailValidationError
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.EmailValidationResult

class EmailValidationCollector(
    private val collector: FlowCollector<EmailValidationResult>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val result = EmailValidationResult(
            value,
            when {
                // The checks run in order and the first match wins, so an empty string reports
                // empty rather than bad format.
                value.isEmpty() ->
                    SignInEmailValidationError.EMPTY_EMAIL

                // A 91-character address reports a length error even when its format is valid; 90
                // characters pass.
                value.length > 90 ->
                    SignInEmailValidationError.INVALID_LENGTH_EMAIL

                !Patterns.EMAIL_ADDRESS.matcher(value).matches() ->
                    SignInEmailValidationError.INVALID_FORMAT_EMAIL

                else -> null
            }
        )

        collector.emit(result)
    }
}
