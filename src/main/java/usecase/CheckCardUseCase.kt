package usecase

import com.torronor.majica.domain.model.AppError
import repository.AuthRepository
import result.Result2

/**
 * The second gate of the my-page card check: whether the biometric secret key is still stored.
 */
class CheckCardUseCase(private val authRepository: AuthRepository) {
    suspend fun execute(): Result2<Boolean, AppError> = authRepository.isSecretKeyExist()
}
