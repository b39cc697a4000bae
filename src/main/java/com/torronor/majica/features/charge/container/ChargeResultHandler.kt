/*
 * Applies each charge result to the view model, toggling its loading flag and sending the matching
 * event.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeEvent
import com.torronor.majica.domain.model.charge.Charge
import logging.Logger2
import app.shared.Result2

class ChargeResultHandler(
    private val viewModel: ChargeViewModel
) {
    suspend operator fun invoke(result: Result2<Charge>?) {
        when (result) {
            // A null result, such as an Ok with no secret from BiometricSecretResultMapper, clears
            // loading and asks for a retry.
            null -> {
                viewModel
                    .loadingState
                    .value = false
                viewModel
                    .event
                    .send(ChargeEvent.ChargeSideEffect.Retry.INSTANCE)
            }

            is Result2.Content -> {
                viewModel
                    .loadingState
                    .value = false
                viewModel
                    .event
                    .send(ChargeEvent.ChargeSuccess(result.content))
            }

            is Result2.Error -> {
                // The error is logged under the view model's tag, then two events go out in order:
                // ChargeFailure followed by SendSubmitChargeFailed.
                Logger2.tag(viewModel.logTag)
                Logger2.e(result.error, "handle ChargeAction.BiometricAuthenticationResult")
                viewModel
                    .loadingState
                    .value = false
                viewModel
                    .event
                    .send(ChargeEvent.ChargeFailure(result.error))
                viewModel
                    .event
                    .send(ChargeEvent.SendSubmitChargeFailed(result.error))
            }

            // Loading is the only case that sets the flag to true; every other case clears it.
            Result2.Loading -> viewModel
                .loadingState
                .value = true
        }
    }
}
