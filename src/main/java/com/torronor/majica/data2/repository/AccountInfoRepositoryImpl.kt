/*
 * Wraps three remote authentication calls (phone number, code check and email) and turns each
 * successful payload into an AuthTel through AuthMapper. Failures from the data source are handed
 * back untouched, and the calls run on whatever coroutine context the caller uses.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.AuthDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthTel
import app.dispatch.DispatcherProvider
import app.local.store.DeviceIdStore
import app.mapper.AuthMapper
import app.domain.repository.AccountInfoRepository
import result.Failure
import result.Result2
import result.Success

internal class AccountInfoRepositoryImpl(
    private val remoteDataSource: AuthDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
    private val uuidLocalDataSource: DeviceIdStore
) : AccountInfoRepository {

    /**
     * On Ok the remote value is mapped. On Err the same error object is returned, so callers see
     * the data source's AppError directly.
     */
    override suspend fun authTel(telNo: String, TelNo1: Int, TelNo2: String): Result2<AuthTel, AppError> =
        when (val result = remoteDataSource.authTel(telNo, TelNo1, TelNo2)) {
            is Ok -> Success(AuthMapper.toAuthTel(result.value))
            is Err -> result
        }

    /**
     * Same Ok-to-AuthTel mapping as authTel, applied to the code check reply.
     */
    override suspend fun authCodeCheck(authKey: String, TelNo: String): Result2<AuthTel, AppError> =
        when (val result = remoteDataSource.authCodeCheck(authKey, TelNo)) {
            is Ok -> Success(AuthMapper.toAuthTel(result.value))
            is Err -> result
        }

    override suspend fun authEmail(email: String, emailYn: Int, scret: String): Result2<AuthTel, AppError> =
        when (val result = remoteDataSource.authEmail(email, emailYn, scret)) {
            is Ok -> Success(AuthMapper.toAuthTel(result.value))
            is Err -> result
        }
}
