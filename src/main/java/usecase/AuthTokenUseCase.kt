package usecase

import com.github.michaelbull.result.get
import com.github.michaelbull.result.coroutines.binding.binding
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AuthRepository
import result.Result2

/**
 * The auth token that the stored secret token is exchanged for (the biometric path of the charge and
 * password screens). The variant has no effect: every caller uses the same repository calls.
 */
class AuthTokenUseCase @JvmOverloads constructor(
    @JvmField val authRepository: AuthRepository,
    variant: Int = 0,
) {

    /** Exchanges the stored secret token for an auth token; Ok(null) while no secret token is stored. */
    suspend fun fetch(): Result2<AuthToken?, AppError> = binding {
        val secret = authRepository.secretToken().bind()
        if (secret == null) null else authRepository.checkSecretToken(secret.value).bind()
    }

    /**
     * Emits the auth token's text, blank when there is none or the exchange failed (the caller then
     * asks for the password). [registerCard] marks the card registration path; the token is the same.
     */
    fun auth(registerCard: Boolean): Flow<String> = flow {
        emit(fetch().get()?.authToken.orEmpty())
    }

    /** Whether the device's biometric sign-in has been set up. */
    suspend operator fun invoke(): Result2<Boolean, AppError.LocalStorageException> =
        authRepository.isDeviceAuthInitialized()
}
