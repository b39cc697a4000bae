package usecase

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import repository.AuthRepository

class SecretTokenUseCase(val authRepository: AuthRepository) {

    /**
     * The result comes back as a typed result holding either a SecretToken or an AppError.
     */
    suspend fun fetchSecretToken(): Result<SecretToken?, AppError> = authRepository.secretToken()
}
