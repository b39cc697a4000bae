/*
 * On each submit click, emits login params built from the view model's current state, but only if
 * that state has no validation errors and both email and password are set; otherwise the click is
 * dropped.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailEvent
import app.usecase.EmailLoginParams
import kotlinx.coroutines.flow.FlowCollector

class SubmitCredentialsCollector(
    private val downstream: FlowCollector<EmailLoginParams>,
    private val viewModel: SignInEmailViewModel
) : FlowCollector<SignInEmailEvent.SubmitClicked> {

    override suspend fun emit(value: SignInEmailEvent.SubmitClicked) {
        val state = viewModel.uiState.value
        val params = if (state.validationErrors.isEmpty()) { // final validation gate
            val e = state.email
            val p = state.password
            // Birthday is always null here, and the last argument is always 4.
            if (e != null && p != null) EmailLoginParams(e, p, null, 4) else null
        } else null
        if (params != null) {
            downstream.emit(params)
        }
    }
}
