/*
 * Turns each submit event into UpdateEmailParams, using the view model's current email and the
 * event's auth token.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.LoginEvent
import app.usecase.UpdateEmailAuthTokenUseCase
import kotlinx.coroutines.flow.FlowCollector

class UpdateEmailParamsCollector(
    private val downstream: FlowCollector<UpdateEmailAuthTokenUseCase.UpdateEmailParams>,
    private val model: ChangeEmailViewModel
) : FlowCollector<Any?> {

    /**
     * This expects only SubmitEvent values, such as the ones SubmitActionFlow emits, and any other
     * value throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        (value as LoginEvent.SubmitEvent).authToken.let { authToken ->
            // Params are only built when the form has no errors and an email is entered.
            model.uiState.value.run {
                if (validationErrors.isEmpty() && email.isNullOrEmpty().not()) {
                    // The email is known to be non-empty here, so the empty-string fallback only
                    // satisfies the nullable type.
                    UpdateEmailAuthTokenUseCase.UpdateEmailParams(
                        email ?: "",
                        authToken,
                    )
                } else {
                    // A null result skips the emit, so a submit made while the form is invalid
                    // yields nothing downstream.
                    null
                }
            }?.let { params -> downstream.emit(params) }
        }
    }
}
