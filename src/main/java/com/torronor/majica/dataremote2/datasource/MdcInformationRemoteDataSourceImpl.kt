/*
 * Forwards a caller-built MdcInformationRequestBody to ApiService, returning an Ok unchanged and
 * mapping an Err's error through errorMapper into a Failure.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote2.request.MdcInformationRequestBody
import com.torronor.majica.dataremote2.response.MdcInformationResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError

class MdcInformationRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : MdcInformationDataSource {
    override suspend fun mdcInformation(body: MdcInformationRequestBody): Result2<MdcInformationResponse, AppError.ApiException> {
        // The body is sent as given and is not rebuilt here, so only the error side of the result
        // is transformed.
        return when (val result = apiService.postMdcInformation(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

}
