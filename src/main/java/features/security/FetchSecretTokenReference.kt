/*
 * Invokable wrapper that delegates fetching the secret token to SecretTokenUseCase.
 */
package features.security

import usecase.SecretTokenUseCase

class FetchSecretTokenReference(private val receiver: SecretTokenUseCase) {
    suspend operator fun invoke() = receiver.fetchSecretToken()
}
