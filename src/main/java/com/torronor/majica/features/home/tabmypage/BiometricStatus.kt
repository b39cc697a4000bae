package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import com.github.michaelbull.result.Ok
import result.Result2
import usecase.BiometricManager

/** Reads the secret token kept for biometric sign-in; a success may hold no token. */
internal suspend fun biometricStatus(biometricManager: BiometricManager): Result2<SecretToken?, AppError> =
    biometricManager.secretToken()

/** Reports the secret-token read to the model's log before the auth token is fetched with it. */
internal suspend fun onBiometricStatus(model: TabMyPageViewModel, status: Result2<SecretToken?, AppError>) {
    if (status is Ok) {
        SetupBiometricSecretTokenLogger(model)(status.value)
    }
}
