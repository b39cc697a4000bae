/*
 * Binds a view model and a setup result so the biometric token save can later run with no
 * arguments.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult

internal class SaveBiometricTokens(private val model: ChargeViewModel, private val setup: AuthResult.SetupBiometricSuccess) {
  suspend operator fun invoke() = ChargeViewModel.saveBiometricTokens(model, setup.secretToken, setup.authToken)
}
