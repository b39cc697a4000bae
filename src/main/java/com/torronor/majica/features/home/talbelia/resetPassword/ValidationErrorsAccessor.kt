/*
 * Reads the current validation errors from the view model's state flow on each call.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

class ValidationErrorsAccessor(private val viewModel: ResetPasswordViewModel) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return viewModel.uiStateFlow.value.validationErrors
    }
}
