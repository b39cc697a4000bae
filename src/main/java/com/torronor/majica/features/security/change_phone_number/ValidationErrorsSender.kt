/*
 * Forwards a ValidationErrors value into the view model's action channel, re-wrapping its contents
 * in a fresh ValidationErrors and awaiting the suspending send.
 */
package com.torronor.majica.features.security.change_phone_number

import phone.ValidationErrors

class ValidationErrorsSender(
    private val viewModel: ChangePhoneNumberViewModel
): suspend (ValidationErrors) -> Unit {
    override suspend operator fun invoke(it: ValidationErrors) {
         viewModel.actionChannel.send(
            ValidationErrors(
                it.validationErrors
            )
        )
    }
}
