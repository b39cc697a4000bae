package usecase

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import repository.AuthRepository
import result.Result2

/** The stored secret token; Ok(null) while none is stored. */
class SecretKeyUseCase(@JvmField val authRepository: AuthRepository) {
    suspend operator fun invoke(): Result2<SecretToken?, AppError> = authRepository.secretToken()
}
