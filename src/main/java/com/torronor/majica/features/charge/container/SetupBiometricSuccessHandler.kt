/*
 * Applies each Result2 from the biometric setup charge to the view model. Loading sets
 * loadingState, Content clears it and sends a success event, and Error logs the error, clears the
 * flag and sends two failure events in order.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeEvent
import com.torronor.majica.domain.model.charge.Charge
import logging.Logger
import app.shared.Result2

internal class SetupBiometricSuccessHandler(private val model: ChargeViewModel) {
  suspend fun handle(result: Result2<Charge>) {
    when (result) {
      is Result2.Content<Charge> -> {
        model.loadingState.value = false
        model.event.send(ChargeEvent.ChargeSuccess(result.content))
      }
      is Result2.Error -> {
        // The tag is set first so that the error below is logged under the model's tag.
        Logger.setTag(model.logTag)
        Logger.logError(result.error, "handle ChargeAction.SetupBiometricSuccess")
        model.loadingState.value = false
        model.event.send(ChargeEvent.ChargeFailure(result.error))
        model.event.send(ChargeEvent.SendSubmitChargeFailed(result.error))
      }
      Result2.Loading -> {
        model.loadingState.value = true
      }
    }
  }
}
