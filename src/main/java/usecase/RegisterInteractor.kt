package usecase

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthTel
import com.torronor.majica.domain.model.SMSAuth
import com.torronor.majica.domain.model.request.SMSAuthRequest
import repository.RegisterRepository

/**
 * The SMS steps of registration and password reset: checking the code that was sent, and sending a
 * new one.
 */
class RegisterInteractor(
    @JvmField val registerRepository: RegisterRepository,
) {
    /**
     * Checks [code] against the code last sent; [accessToken] and [authToken] are the tokens that
     * came with that code.
     */
    suspend fun confirmCode(accessToken: String, authToken: String, code: String): Result<AuthTel, AppError> =
        registerRepository.authCodeCheck(accessToken, authToken, code)

    /**
     * Asks for a new sign-up code with the same phone number and password; the result carries the
     * new tokens.
     */
    suspend fun resendSignUp(phoneNumber: String, password: String): Result<SMSAuth, AppError> =
        registerRepository.smsAuth(SMSAuthRequest(loginTel = phoneNumber, password = password))
}
