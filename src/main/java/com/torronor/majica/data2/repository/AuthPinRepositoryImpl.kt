/*
 * Checks a PIN auth key against the remote source on the io dispatcher and converts a successful
 * reply to AuthPin with the toAuthPin extension.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.AuthPinDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.mypage.AuthPin
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import mapper2.toAuthPin
import app.domain.repository.AuthPinRepository
import result.Result2
import result.Success

internal class AuthPinRepositoryImpl(
    private val remoteDataSource: AuthPinDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : AuthPinRepository {

    override suspend fun authPin(authKey: String): Result2<AuthPin, AppError> =
        withContext(appCoroutineDispatchers.io) {
            // Err is returned unchanged, so the caller receives the data source's AppError without
            // wrapping or logging.
            when (val result = remoteDataSource.authPin(authKey)) {
                is Ok -> Success(result.value.toAuthPin())
                is Err -> result
            }
        }
}
