package usecase

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AuthRepository
import result.Result2

/**
 * Keeps the auth repository.
 */
class AuthUseCase(
    @JvmField val authRepository: AuthRepository,
) {
    /**
     * Turns biometric sign-in on or off: the flag is the stored "secret key exists" mark kept with the
     * secret token (see BiometricUseCase).
     */
    fun updateBiometricEnabled(enabled: Boolean): Flow<Result2<Unit, AppError.LocalStorageException>> = flow {
        emit(authRepository.setSecretKeyExisted(enabled))
    }
}
