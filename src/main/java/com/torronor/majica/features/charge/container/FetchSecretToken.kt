/*
 * Callable wrapper that returns SecretTokenUseCase.fetchSecretToken()'s result unchanged.
 */
package com.torronor.majica.features.charge.container

import usecase.SecretTokenUseCase

internal class FetchSecretToken(private val useCase: SecretTokenUseCase) {

    suspend operator fun invoke() = useCase.fetchSecretToken()
}
