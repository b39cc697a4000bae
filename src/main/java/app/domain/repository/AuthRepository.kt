package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain2.model.auth.PasswordUpdate
import result.Result2

/**
 * Checks the password for an AuthToken and changes it. Results pair a success type with AppError.
 */
interface AuthRepository {
    suspend fun checkPassword(password: String): Result2<AuthToken, AppError.ApiException>

    suspend fun changePassword(authToken: String, newPassword: String): Result2<PasswordUpdate, AppError.ApiException>
}
