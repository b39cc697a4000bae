/*
 * Verifies an MDC id, with optional email and password, by calling the data source once. A
 * successful response is mapped with toMdcAuth, and an Err is returned as the same object.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.MdcAuthDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.MdcAuth
import app.mapper2.MdcAuthMappersKt
import result.Result2
import result.Success
import app.domain.repository.MdcAuthRepository

internal class MdcAuthRepositoryImpl(
    private val remoteDataSource: MdcAuthDataSource,
) : MdcAuthRepository {

    override suspend fun verifyMdcAuth(mdcId: String, email: String?, password: String?): Result2<MdcAuth, AppError> {
        // The two arguments after mdcId are always passed as null, while email and password are
        // forwarded as given, even when null.
        val result = remoteDataSource.verifyMdcAuth(mdcId, null, null, email, password)
        return when (result) {
            is Ok -> Success(MdcAuthMappersKt.toMdcAuth(result.value))
            is Err -> result
        }
    }
}
