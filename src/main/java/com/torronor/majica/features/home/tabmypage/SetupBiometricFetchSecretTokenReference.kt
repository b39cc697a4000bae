package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.SecretToken
import usecase.SecretTokenUseCase

class SetupBiometricFetchSecretTokenReference(private val secretTokenUseCase: SecretTokenUseCase) :
    suspend () -> SecretToken? {
    /**
     * Delegates each call to the use case; the result may be null.
     */
    override suspend fun invoke(): SecretToken? = secretTokenUseCase.invoke()
}
