/*
 * Turns each state of the password-confirmation charge result into view-model updates: Loading
 * raises the loading flag, Content clears it and sends a success event carrying the charge, and
 * Error logs the error, clears the flag and sends two failure events.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeEvent
import com.torronor.majica.domain.model.charge.Charge
import logging.Logger2
import app.shared.Result2 as Result

class PasswordConfirmationResultHandler(private val viewModel: ChargeViewModel) {
    suspend operator fun invoke(action: Result<Charge>) {
        when (action) {
            is Result.Content -> {
                viewModel.loadingState.value = false
                viewModel.event.send(ChargeEvent.ChargeSuccess(action.content))
            }

            is Result.Error -> {
                // The tag is set first so the error entry is logged under this view model's tag.
                Logger2.setTag(viewModel.logTag)
                Logger2.error(
                    action.error,
                    "handle ChargeAction.PasswordConfirmationSuccess"
                )
                viewModel.loadingState.value = false
                viewModel.event.send(ChargeEvent.ChargeFailure(action.error))
                viewModel.event.send(ChargeEvent.SendSubmitChargeFailed(action.error))
            }

            Result.Loading -> {
                viewModel.loadingState.value = true
            }
        }
    }
}
