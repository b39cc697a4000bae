package app.usecase

import app.domain.repository.AccountInfoRepository

/**
 * Keeps the account repository through which a phone number is registered or changed: the server
 * sends an SMS code to the number (pdl/auth/tel).
 */
class TelAuthUseCase(@JvmField val repository: AccountInfoRepository) {

    /**
     * The number the code goes to, and the auth token of the password or biometric check. The
     * update flag is always 1.
     */
    data class TelAuthParams(val tel: String, val authToken: String) {
        val updatedFlg: Int = 1
    }
}
