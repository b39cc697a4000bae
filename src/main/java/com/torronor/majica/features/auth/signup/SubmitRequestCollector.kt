/*
 * Turns each submit event into login params read from the view model's current UI state. It emits
 * only when that state has no validation errors and both phone and password are non-null.
 */
package com.torronor.majica.features.auth.signup

import app.navigation.signup.SignUpEvent
import kotlinx.coroutines.flow.FlowCollector
import usecase.LoginPhoneUseCase

internal class SubmitRequestCollector(
    private val collector: FlowCollector<LoginPhoneUseCase.LoginPhoneParams>,
    private val model: SignUpViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null passes this cast, but a non-null value of another type throws. Nothing else is
        // read from the event.
        value as SignUpEvent.Submit?
        val currentState = model.uiState.value
        val phoneNumber = currentState.phone
        val password = currentState.password
        val params = if (
            currentState.validationErrors.isEmpty() &&
            phoneNumber != null &&
            password != null
        ) {
            LoginPhoneUseCase.LoginPhoneParams(phoneNumber, password)
        } else {
            null
        }
        if (params != null) {
            collector.emit(params)
        }
    }
}
