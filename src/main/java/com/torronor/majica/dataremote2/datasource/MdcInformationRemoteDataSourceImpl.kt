package com.torronor.majica.dataremote2.datasource

import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import result.Success
import com.torronor.majica.dataremote2.request.MdcInformationRequestBody
import com.torronor.majica.dataremote2.response.MdcInformationResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError

class MdcInformationRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : MdcInformationDataSource {
    override suspend fun mdcInformation(body: MdcInformationRequestBody): Result2<MdcInformationResponse, AppError.ApiException> {
        // The caller's body is posted unchanged. A Success is returned as is, and only a Failure's
        // error goes through errorMapper.
        return when (val result = apiService.postMdcInformation(body)) {
            is Success -> result
            is Failure -> Failure(errorMapper.invoke(result.error))
        }
    }

}
