/*
 * Wraps the ApiService password-authentication call, returning an Ok as is and turning an Err into
 * a Failure whose error comes from errorMapper. All inputs except userId may be null and are
 * forwarded unchanged.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote2.response.auth.MdcAuthResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError

class MdcAuthRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : MdcAuthDataSource {
    override suspend fun verifyMdcAuth(
        userId: String,
        password: String?,
        deviceId: String?,
        clientId: String?,
        token: String?
    ): Result2<MdcAuthResponse, AppError.ApiException> {
        // Arguments are passed positionally as clientId, password, userId, deviceId, token, which
        // differs from this method's parameter order, so reordering either signature shifts which
        // value lands where.
        return when (val result = apiService.mdcAuthPassword(
            clientId,
            password,
            userId,
            deviceId,
            token
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

}
