/*
 * Turns each submit action into authentication parameters from the view model's current phone and
 * the action's token, but only when the form is valid.
 */
package com.torronor.majica.features.security.change_phone_number

import app.security.phone.ChangePhoneAction
import app.usecase.TelAuthUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitParamsFlow(
    private val upstream: Flow<ChangePhoneAction>,
    private val viewModel: ChangePhoneNumberViewModel
) : Flow<TelAuthUseCase.TelAuthParams> {
    override suspend fun collect(collector: FlowCollector<TelAuthUseCase.TelAuthParams>) {
        upstream.collect {
            val submit = (it as ChangePhoneAction.Submit)
            // State is read at each submit, not captured once.
            val uiState = this.viewModel.uiState.value

            // A null or empty phone, or any pending error, drops the submit silently.
            if (uiState.validationErrors.isEmpty() && !uiState.phone.isNullOrEmpty()) {
                collector.emit(
                    TelAuthUseCase.TelAuthParams(
                        uiState.phone,
                        submit.authToken
                    )
                )
            }
        }
    }
}
