package usecase

import com.torronor.majica.domain.model.AppError
import repository.AuthRepository
import result.Result2

/**
 * The first gate of the my-page card check: whether biometric sign-in was ever set up on this
 * device.
 */
class GetMemberInfoUseCase(private val authRepository: AuthRepository) {
    suspend fun fetch(): Result2<Boolean, AppError> = authRepository.isDeviceAuthInitialized()
}
