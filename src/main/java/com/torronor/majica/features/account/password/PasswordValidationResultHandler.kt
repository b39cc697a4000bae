/*
 * Logs the error of each validation result, then writes the result's password and error into the
 * view model's mutable UI state.
 */
package com.torronor.majica.features.account.password

import app.ui.password.PasswordValidationResult
import logging.Logger2

class PasswordValidationResultHandler(
    private val model: AccountPasswordViewModel
) : suspend (PasswordValidationResult) -> Unit {

    override suspend operator fun invoke(validationResult: PasswordValidationResult) {
        Logger2.log("${validationResult.error}")
        // Retry until the state update is applied atomically
        do {
            // Each attempt rereads the current state, so fields other than password and
            // validationErrors that another writer changed meanwhile are kept in the copy.
            val prev = model.mutableUiState.value
            val modifiedState = prev.copy(
                password = validationResult.password,
                validationErrors = buildSet(1) {
                    validationResult.error?.let { add(it) }
                }
            )
        } while (!model.mutableUiState.compareAndSet(prev, modifiedState))
    }
}
