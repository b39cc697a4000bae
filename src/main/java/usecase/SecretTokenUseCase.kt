package usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import repository.AuthRepository

class SecretTokenUseCase(val authRepository: AuthRepository) {

    /**
     * The result comes back as a typed result holding either a SecretToken or an AppError.
     */
    suspend fun fetchSecretToken(): Result<SecretToken?, AppError> = authRepository.secretToken()

    /** The stored secret token's text, blank when none is stored or it cannot be read. */
    suspend fun getSecret(): String = fetchSecretToken().get()?.value.orEmpty()
}
