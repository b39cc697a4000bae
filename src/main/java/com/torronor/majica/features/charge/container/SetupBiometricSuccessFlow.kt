package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onStart

/**
 * Each collection runs the save again, because asFlow wraps the suspend block in a cold flow.
 */
internal class SetupBiometricSuccessFlow(private val model: ChargeViewModel) {
  // Saves the biometric tokens once and reports loading before the result arrives.
  operator fun invoke(setup: AuthResult.SetupBiometricSuccess) =
    MappedChargeResultFlow(
        suspend { SaveBiometricTokens(model, setup)() }.asFlow()
      )
      .onStart { EmitLoading.emit(this) }
}
