/*
 * Fetches and updates SNS account information through ApiService. Both calls follow the same
 * pattern: an Ok result is returned unchanged, while an Err has its payload passed through
 * errorMapper and wrapped in a Failure typed as AppError.ApiException. No state is kept between
 * calls beyond the injected service and mapper.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote2.request.sns.SnsUpdateBody
import com.torronor.majica.dataremote2.response.sns.SnsDataContentResponse
import com.torronor.majica.dataremote2.response.sns.SnsInformationsResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import result.Success

class SnsRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : SnsDataSource{
    override suspend fun getSnsInformation(): Result2<SnsDataContentResponse, AppError.ApiException> {
        return when (val response = apiService.getSnsInformation()) {
            is Ok -> response
            is Err -> Failure(errorMapper(response.error))
        }
    }

    /**
     * The body is sent unchanged. The success type here is SnsInformationsResponse, which differs
     * from the SnsDataContentResponse returned by the fetch, so callers of the two methods handle
     * different payloads.
     */
    override suspend fun updateSnsInformation(body: SnsUpdateBody): Result2<SnsInformationsResponse, AppError.ApiException> {
        return when (val response = apiService.updateSnsInformation(body)) {
            is Ok -> response
            is Err -> Failure(errorMapper(response.error))
        }
    }

}
