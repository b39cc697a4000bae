/*
 * Forwards each validation-errors result unchanged to the view model's actions with a suspending
 * send.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailResult

class ValidationResultSender(
    private val viewModel: SignInEmailViewModel,
) {
    suspend operator fun invoke(result: SignInEmailResult.ValidationErrors) {
        viewModel.actions.send(result)
    }
}
