/*
 * Turns each Submit event into login params taken from the view model's UI state at that moment.
 * The event's own contents are never used.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.FlowCollector
import app.signin.SignInEvent
import usecase.LoginUseCase

class SignInViewModelSubmitParamsCollector(
    private val collector: FlowCollector<LoginUseCase.LoginParams>,
    private val model: SignInViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val event = value as SignInEvent.Submit
        // Upstream must carry only Submit, or the cast throws.
        val state = model.uiState.value
        val phone = state.phoneNumber
        val pass = state.password
        // Params are built only when there are no validation errors and both fields are set. For
        // example, a null password or a single pending error drops the submit without any signal.
        val params = if (state.validationErrors.isEmpty() && phone != null && pass != null) {
            LoginUseCase.LoginParams(phone, pass)
        } else {
            null
        }
        if (params != null) {
            collector.emit(params)
        }
    }
}
