package telauth

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthTel
import repository.RegisterRepository

/**
 * The code checks of the password reset: the code sent to the member's email address is checked
 * with the tokens that came with it.
 */
class TelAuthRepository(
    private val registerRepository: RegisterRepository,
) {
    suspend fun confirmResetPasswordByEmail(
        accessToken: String,
        code: String,
        authToken: String,
    ): Result<AuthTel, AppError> = registerRepository.authCodeCheck(accessToken, authToken, code)
}
