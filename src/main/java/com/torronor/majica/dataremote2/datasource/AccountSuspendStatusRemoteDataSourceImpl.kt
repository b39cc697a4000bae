/*
 * Wraps the account suspend-status calls of ApiService for the data layer: one method reads the
 * status and the other sends a new one. Both await the service, pass an Ok result back unchanged,
 * and turn an Err into a Failure carrying whatever errorMapper makes of the error, so callers see
 * a single Result2 type.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote2.request.account.SuspendStatusBody
import com.torronor.majica.dataremote2.response.account.SuspendStatusResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Result2
import result.Failure
import result.Success
import app.mapper2.MapperFunction

class AccountSuspendStatusRemoteDataSourceImpl(private val apiService: ApiService,
                                                                       private val errorMapper: MapperFunction): AccountStatusDataSource {

    override suspend fun getAccountSuspendStatus(): Result2<SuspendStatusResponse, AppError.ApiException> {
        val result = apiService.getAccountSuspendStatus()
        return when(result){
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }

    }

    override suspend fun updateAccountStatus(status: String): Result2<Any, AppError.ApiException> {
        // The status string goes into SuspendStatusBody as it is; no value is checked here before
        // sending.
        val result = apiService.updateAccountSuspendStatus(SuspendStatusBody(status))
        return when(result){
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

}
