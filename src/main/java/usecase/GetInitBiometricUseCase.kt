package usecase

import com.torronor.majica.domain.model.AppError
import repository.AuthRepository
import result.Result2

/** Whether biometric sign-in was set up on this device (the device auth is initialised). */
class GetInitBiometricUseCase(@JvmField val authRepository: AuthRepository) {
    suspend operator fun invoke(): Result2<Boolean, AppError.LocalStorageException> =
        authRepository.isDeviceAuthInitialized()
}
