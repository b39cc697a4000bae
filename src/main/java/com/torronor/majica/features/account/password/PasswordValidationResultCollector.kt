/*
 * Validates each incoming password and passes it downstream with at most one error attached.
 */
package com.torronor.majica.features.account.password

import app.shared.PasswordValidator
import app.ui.password.PasswordValidationResult
import kotlinx.coroutines.flow.FlowCollector

class PasswordValidationResultCollector(
    private val collector: FlowCollector<PasswordValidationResult>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        collector.emit(
            PasswordValidationResult(
                value,
                when {
                    value.isEmpty() -> AccountPasswordValidationError.EMPTY_PASSWORD
                    !PasswordValidator.passwordRegex.matches(value) ->
                        AccountPasswordValidationError.INVALID_FORMAT_PASSWORD
                    else -> null
                }
            )
        )
    }
}
