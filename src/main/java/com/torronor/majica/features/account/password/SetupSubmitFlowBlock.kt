/*
 * Runs one submit attempt as a sequence of emissions into a collector. It emits Empty, then checks
 * the current password. If enabled is false, it emits the check result directly. Otherwise it goes
 * on to fetch a secret token, run the auth action, wait for biometric authentication and save the
 * token. Every path emits exactly one value after Empty: an Error, null or Content.
 */
package com.torronor.majica.features.account.password

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector
import ui.Result2 as Lce
import app.ui.password.PasswordState

class SetupSubmitFlowBlock(
        private val model: AccountPasswordViewModel,
        private val enabled: Boolean
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Lce<PasswordState>?>) {
        // Empty is emitted before any repository call, so a collector can show loading for the
        // whole attempt.
        flowCollector.emit(Lce.Empty)
        val password = model.uiState.value.password
        // The password is checked in both modes; enabled only decides how far the attempt
        // continues after this step.
        val result = model.authTokenUseCase.authRepository.checkPassword(password)
        if (enabled) {
            val token = when (result) {
                is Err -> {
                    flowCollector.emit(Lce.Error(result.error))
                    return
                }

                is Ok -> result.value
            }
            // The secret token is requested with the auth token from the password check. Its value
            // is used only after the biometric step succeeds.
            val secretTokenResult =
                    model.secretTokenUseCase.authRepository.remoteSecretToken(token.authToken)
            val biometricToken =
                    when (secretTokenResult) {
                        is Err -> {
                            flowCollector.emit(Lce.Error(secretTokenResult.error))
                            return
                        }

                        is Ok -> secretTokenResult.value
                    }

            // An Err from the auth action stops the attempt here; the value of an Ok result is not
            // used.
            val authResult = model.authActionUseCase.execute()
            if (authResult is Err) {
                flowCollector.emit(Lce.Error(authResult.error))
                return
            }
            // Biometric prompt cancelled or failed: emit null so the loading state is cleared.
            if (!model.awaitBiometricAuthenticationSuccessOrError(token.authToken)) {
                flowCollector.emit(null)
                return
            }

            // Saving happens only after biometric authentication succeeds, so an attempt that ends
            // early stores nothing.
            val saveTokenResult = model.saveSecretTokenUseCase(biometricToken.value)
            if (saveTokenResult is Err) {
                flowCollector.emit(Lce.Error(saveTokenResult.error))
            } else {
                // Device auth is marked initialized only after a successful save, just before the
                // success state is emitted.
                model.authTokenUseCase.authRepository.setDeviceAuthInitialized()
                flowCollector.emit(
                        Lce.Content(
                                PasswordState.SetupBiometricSuccessState(
                                        biometricToken.value,
                                        token.authToken
                                )
                        )
                )
            }
        } else {
            // Without biometric setup, the check result maps straight to an Error or to
            // AccountPasswordSuccessState carrying the auth token.
            val state =
                    when (result) {
                        is Err -> Lce.Error(result.error)
                        is Ok ->
                                Lce.Content(
                                        PasswordState.AccountPasswordSuccessState(
                                                result.value.authToken
                                        )
                                )
                    }
            flowCollector.emit(state)
        }
    }
}
