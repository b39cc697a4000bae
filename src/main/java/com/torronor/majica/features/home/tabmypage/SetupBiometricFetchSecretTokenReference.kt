package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.SecretToken
import com.github.michaelbull.result.get
import usecase.SecretTokenUseCase

class SetupBiometricFetchSecretTokenReference(private val secretTokenUseCase: SecretTokenUseCase) :
    suspend () -> SecretToken? {
    /**
     * Fetches the secret token through the use case's repository; a failure gives null.
     */
    override suspend fun invoke(): SecretToken? = secretTokenUseCase.authRepository.secretToken().get()
}
