package repository

import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.SecretToken
import com.torronor.majica.domain.model.register.UpdatePassword
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * The access token, the secret token and its flags, and the password checks of the signed-in member.
 */
interface AuthRepository {
    suspend fun setSecretKeyExisted(isExisted: Boolean): Result2<Unit, AppError.LocalStorageException>

    fun accessToken(): Flow<Result2<AccessToken?, AppError>>

    suspend fun saveAccessToken(token: AccessToken?): Result2<Unit, AppError>

    suspend fun secretToken(): Result2<SecretToken?, AppError>

    suspend fun saveSecretToken(value: SecretToken?): Result2<Unit, AppError>

    suspend fun isSecretKeyExist(): Result2<Boolean, AppError.LocalStorageException>

    suspend fun remoteSecretToken(firebaseToken: String): Result2<SecretToken, AppError.ApiException>

    suspend fun setDeviceAuthInitialized(): Result2<Unit, AppError.LocalStorageException>

    suspend fun isDeviceAuthInitialized(): Result2<Boolean, AppError.LocalStorageException>

    suspend fun checkSecretToken(token: String): Result2<AuthToken, AppError.ApiException>

    suspend fun checkPassword(password: String): Result2<AuthToken, AppError.ApiException>

    /** The new password and the reset's auth token go in the body; the access token authorises the call. */
    suspend fun updatePassword(newPassword: String, authToken: String, accessToken: String): Result2<UpdatePassword, AppError>
}
