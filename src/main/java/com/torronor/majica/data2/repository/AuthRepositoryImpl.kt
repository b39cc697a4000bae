/*
 * Sends password checks and password changes to a remote data source on the IO dispatcher. Each
 * call wraps the Ok payload in Success after mapping it to a domain type, and hands any Err back
 * as it is. The two methods share no state and can be called in any order.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import app.dispatch.DispatcherProvider
import app.domain.repository.AuthRepository
import app.local.store.AccessTokenStore
import app.local.store.SecretTokenMetaStore
import app.local.store.SecretTokenStore
import app.mapper.ChargeMapper
import app.mapper2.AuthMapper
import javax.inject.Provider
import result.Result2
import result.Success
import com.torronor.majica.dataremote2.datasource.PasswordAuthDataSource
import com.torronor.majica.dataremote2.datasource.PasswordDataSource
import com.torronor.majica.dataremote2.datasource.SecretTokenRemoteDataSource
import com.torronor.majica.dataremote2.request.ChangePasswordBody
import com.torronor.majica.dataremote2.request.CheckPasswordBody
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain2.model.auth.PasswordUpdate
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class AuthRepositoryImpl @Inject constructor(
    private val accessTokenLocalDataSource: AccessTokenStore,
    private val secretTokenLocalDataSource: Provider<SecretTokenStore>,
    private val secretTokenRemoteDataSource: SecretTokenRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
    private val secretMetaLocalDataSource: SecretTokenMetaStore,
    private val authRemoteDataSource: PasswordDataSource,

    private val remoteDataSource: PasswordAuthDataSource
) : AuthRepository {

    override suspend fun checkPassword(
        password: String
    ): Result2<AuthToken, AppError.ApiException> =
        withContext(appCoroutineDispatchers.io) {
            // The password is sent inside a CheckPasswordBody. On Ok, the response goes through
            // ChargeMapper.toAuthToken and is then wrapped in AuthToken. On Err, the data source's
            // own result is returned, so the caller sees its AppError.ApiException unchanged.
            when (val result =authRemoteDataSource.checkPassword(CheckPasswordBody(password))) {
                is Ok -> Success(AuthToken(ChargeMapper.toAuthToken(result.value)))
                is Err -> result
            }
        }

    /**
     * The auth token and the new password go into one ChangePasswordBody, and nothing is checked
     * here before sending.
     */
    override suspend fun changePassword(
        authToken: String,
        newPassword: String
    ): Result2<PasswordUpdate, AppError.ApiException> =
        withContext(appCoroutineDispatchers.io) {
            // On Ok, AuthMapper.toPasswordUpdate turns the response into a PasswordUpdate. On Err,
            // the result passes through as is, the same as in checkPassword.
            when (val result =authRemoteDataSource.changePassword(
                body = ChangePasswordBody(
                    authToken = authToken,
                    newPassword = newPassword
                )
            )) {
                is Ok -> Success(AuthMapper.toPasswordUpdate(result.value))
                is Err -> result
            }
        }
}
