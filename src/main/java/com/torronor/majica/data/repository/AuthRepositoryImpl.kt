/*
 * Keeps sign-in state in local stores and calls remote services for the secret-token and password
 * steps. The local state is an access token, a secret token, and a metadata record holding two
 * flags. Each method does its work on the io dispatcher from DispatcherProvider and turns the
 * library's Ok/Err into Result2. Success values are mapped into domain models, and errors are
 * passed back unchanged. Metadata flags are changed by rebuilding a copy of the current record.
 * Flag reads take only the first value of the observed record stream.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.datalocal.model.AccessTokenLocal
import com.torronor.majica.datalocal.model.SecretTokenLocal
import com.torronor.majica.dataremote.datasource.AccountRemoteDataSource
import com.torronor.majica.dataremote.datasource.AuthRemoteDataSource2
import com.torronor.majica.dataremote.datasource.SecretTokenRemoteDataSource
import com.torronor.majica.dataremote.request.CheckPasswordBody
import com.torronor.majica.dataremote.request.CheckSecretTokenBody
import com.torronor.majica.dataremote.request.auth.GetSecretTokenBody
import com.torronor.majica.dataremote.request.auth.UpdatePasswordRequestBody
import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.SecretToken
import com.torronor.majica.domain.model.register.UpdatePassword
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.Logger2
import app.mapper.ChargeMapper
import app.mapper.AuthMapper
import javax.inject.Provider
import repository.AuthRepository
import result.Result2
import result.Success
import app.local.store.AccessTokenStore
import app.local.store.SecretTokenMetaStore
import app.local.store.SecretTokenStore

/**
 * The secret-token store comes through a Provider and is fetched with get() on each call rather
 * than held from construction, unlike the other stores.
 */
class AuthRepositoryImpl(
    private val accessTokenLocalDataSource: AccessTokenStore,
    private val secretTokenLocalDataSource: Provider<SecretTokenStore>,
    private val secretRemoteDataSource: SecretTokenRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
    private val secretMetaLocalDataSource: SecretTokenMetaStore,
    private val authRemoteDataSource: AuthRemoteDataSource2,
    private val accountRemoteDataSource: AccountRemoteDataSource,
) : AuthRepository {
    override suspend fun setSecretKeyExisted(isExisted: Boolean): Result2<Unit, AppError.LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            // toBuilder copies the stored record, so only the secret-key flag changes and the
            // device-auth flag keeps its stored value.
            val result = secretMetaLocalDataSource.update {
                it.toBuilder()
                    .setIsSecretKeyExist(isExisted)
                    .build()
            }
            // Unit replaces whatever the store returned on success, so callers learn only whether
            // the write worked.
            when (result) {
                is Ok -> Success(Unit)
                is Err -> result
            }
        }
    }

    override fun accessToken(): Flow<Result2<AccessToken?, AppError>> {
        // Each value the access-token store emits becomes one Result2, so callers see every later
        // change and not just the current token.
        return accessTokenLocalDataSource.observe().map { result ->
            when (result) {
                is Ok -> Success(
                    result.value?.let { accessToken -> AccessToken(accessToken.accessToken, accessToken.uuid) }
                )
                is Err -> result
            }
        }.flowOn(appCoroutineDispatchers.io)
    }

    override suspend fun saveAccessToken(token: AccessToken?): Result2<Unit, AppError> {
        return withContext(appCoroutineDispatchers.io) {
            val result = accessTokenLocalDataSource.update {
                // For a null token the update lambda yields null instead of a built
                // AccessTokenLocal, and that null is what the store receives.
                token?.let {
                    AccessTokenLocal.newBuilder()
                        .setAccessToken(token.accessToken)
                        .setUuid(token.uuid)
                        .build()
                }
            }
            when (result) {
                is Ok -> Success(Unit)
                is Err -> result
            }
        }
    }

    override suspend fun secretToken(): Result2<SecretToken?, AppError> {
        return withContext(appCoroutineDispatchers.io) {
            val local = secretTokenLocalDataSource.get()
                .read()
            // An empty store gives Success(null), which callers must tell apart from a read
            // failure (Err).
            val result = when (local) {
                is Ok -> Success(local.value?.let { SecretToken(it.value) })
                is Err -> local
            }
            // Failures are logged here and still returned, so callers get the same error the log
            // shows.
            if (result is Err) {
                Logger2.tag("AuthRepositoryImpl")
                Logger2.e(result.error, "secretToken")
            }
            result
        }
    }

    override suspend fun saveSecretToken(value: SecretToken?): Result2<Unit, AppError> {
        return withContext(appCoroutineDispatchers.io) {
            val saved = secretTokenLocalDataSource.get()
                .update {
                    // As with the access token, passing null hands the store a null record rather
                    // than an empty one.
                    value?.let {
                        SecretTokenLocal.newBuilder()
                            .setValue(it.value)
                            .build()
                    }
                }
            val result = when (saved) {
                is Ok -> Success(Unit)
                is Err -> saved
            }
            if (result is Err) {
                Logger2.tag("AuthRepositoryImpl")
                // The token itself is kept out of the log.
                Logger2.e(result.error, "saveSecretToken")
            }
            result
        }
    }

    override suspend fun isSecretKeyExist(): Result2<Boolean, AppError.LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            // first() ends collection after the first emitted record, giving a one-time read of
            // the current flag. If the stream ended without emitting, first() would throw rather
            // than return an Err.
            when (val result = secretMetaLocalDataSource.observe().first()) {
                is Ok -> Success(result.value.isSecretKeyExist)
                is Err -> result
            }
        }
    }

    override suspend fun remoteSecretToken(firebaseToken: String): Result2<SecretToken, AppError.ApiException> {
        return withContext(appCoroutineDispatchers.io) {
            // The Firebase token is the only field of the request body.
            val result = secretRemoteDataSource.getSecretToken(
                GetSecretTokenBody(firebaseToken),
            )
            // The mapper's output is wrapped in the domain SecretToken.
            when (result) {
                is Ok -> Success(SecretToken(AuthMapper.toSecretToken(result.value)))
                is Err -> result
            }
        }
    }

    override suspend fun setDeviceAuthInitialized(): Result2<Unit, AppError.LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            // Only true is ever written here, and no method in this class clears the flag. The
            // copy-then-set keeps the secret-key flag as stored.
            val result = secretMetaLocalDataSource.update {
                it.toBuilder()
                    .setIsDeviceAuthInitialized(true)
                    .build()
            }
            when (result) {
                is Ok -> Success(Unit)
                is Err -> result
            }
        }
    }

    override suspend fun isDeviceAuthInitialized(): Result2<Boolean, AppError.LocalStorageException> {
        return withContext(appCoroutineDispatchers.io) {
            when (val result = secretMetaLocalDataSource.observe().first()) {
                is Ok -> Success(result.value.isDeviceAuthInitialized)
                is Err -> result
            }
        }
    }

    override suspend fun checkSecretToken(token: String): Result2<AuthToken, AppError.ApiException> {
        return withContext(appCoroutineDispatchers.io) {
            // The raw token string is wrapped in a CheckSecretTokenBody before it is sent.
            when (val result = secretRemoteDataSource.checkSecretToken(CheckSecretTokenBody(token))) {
                is Ok -> Success(AuthToken(ChargeMapper.toAuthToken(result.value)))
                is Err -> result
            }
        }
    }

    override suspend fun checkPassword(password: String): Result2<AuthToken, AppError.ApiException> {
        return withContext(appCoroutineDispatchers.io) {
            // A password check builds its AuthToken the same way as the secret-token check,
            // through ChargeMapper.
            when (val result = authRemoteDataSource.checkPassword(CheckPasswordBody(password))) {
                is Ok -> Success(AuthToken(ChargeMapper.toAuthToken(result.value)))
                is Err -> result
            }
        }
    }

    override suspend fun updatePassword(
        newPassword: String,
        authToken: String,
        accessToken: String,
    ): Result2<UpdatePassword, AppError> {
        return withContext(appCoroutineDispatchers.io) {
            // The access token travels beside the body, which holds the new password and the
            // reset's auth token.
            val result = accountRemoteDataSource.updatePassword(
                UpdatePasswordRequestBody(
                    newPassword,
                    authToken,
                ),
                accessToken,
            )
            // The response goes through AuthMapper to become the domain UpdatePassword.
            when (result) {
                is Ok -> Success(AuthMapper.toUpdatePassword(result.value))
                is Err -> result
            }
        }
    }
}
