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
                password = value,
                error = when {
                    value.isEmpty() -> AccountPasswordValidationError.EMPTY_PASSWORD
                    !PasswordValidator.PasswordFormatRules.matches(value) ->
                        AccountPasswordValidationError.INVALID_FORMAT_PASSWORD
                    else -> null
                }
            )
        )
    }
}
