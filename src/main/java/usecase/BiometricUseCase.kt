package usecase

import com.github.michaelbull.result.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AuthRepository

/**
 * Biometric sign-in is on while a secret key is registered for the device; the flag is kept with
 * the secret token.
 */
class BiometricUseCase(private val authRepository: AuthRepository) {

    suspend fun setEnabled(enabled: Boolean) {
        authRepository.setSecretKeyExisted(enabled)
    }

    /** The stored flag; a failed read counts as off. */
    fun observeEnabled(): Flow<Boolean> = flow {
        emit(authRepository.isSecretKeyExist().get() ?: false)
    }
}
