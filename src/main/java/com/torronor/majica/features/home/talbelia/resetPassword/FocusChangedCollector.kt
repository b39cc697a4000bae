/*
 * Forwards each validation-errors state it receives to the view model's action channel, suspending
 * until send returns.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import app.resetpassword2.ResetPasswordState

class FocusChangedCollector(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke(focusChange: ResetPasswordState.ValidationErrorsState) {
        viewModel.actionChannel.send(focusChange)
    }
}
