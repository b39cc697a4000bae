package usecase

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import repository.AuthRepository
import result.Result2

/**
 * Reads the secret token that a successful biometric prompt exchanges for an auth token.
 */
class BiometricManager(private val authRepository: AuthRepository) {
    suspend fun secretToken(): Result2<SecretToken?, AppError> = authRepository.secretToken()
}
