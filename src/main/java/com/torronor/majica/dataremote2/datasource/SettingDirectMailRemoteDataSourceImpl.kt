/*
 * Turns an on/off flag for direct mail into a request body and sends it through ApiService. The
 * library's Err result is converted into a Failure that carries a domain error.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote2.request.setting.DirectMailRequestBody
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class SettingDirectMailRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : DirectMailDataSource {

    override suspend fun changeDirectMailConfig(
        enable: Boolean
    ): Result2<Any, AppError.ApiException> {
        // Failures from the API are mapped into domain errors, successes pass through.
        return when (val response = apiService.updateDirectMailsSetting(DirectMailRequestBody(enable.toString()))) {
            is Ok -> response
            is Err -> Failure(errorMapper(response.error))
        }
    }

}
