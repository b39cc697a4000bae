/*
 * Takes the validation errors from a given EmailValidation, wraps them in a new EmailValidation
 * and sends it through the view model's action channel.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.EmailValidation

private class EmailValidationSender(
    private val model: ChangeEmailViewModel
) {

    suspend fun send(validation: EmailValidation) {
        model.actionChannel.send(
            EmailValidation(
                validation.validationErrors,
            ),
        )
    }
}
