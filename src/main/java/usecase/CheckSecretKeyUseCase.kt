package usecase

import com.torronor.majica.domain.model.AppError
import repository.AuthRepository
import result.Result2

/** Whether a secret key is stored for this device, the key a biometric sign-in exchanges. */
class CheckSecretKeyUseCase(@JvmField val authRepository: AuthRepository) {
    suspend operator fun invoke(): Result2<Boolean, AppError.LocalStorageException> =
        authRepository.isSecretKeyExist()
}
