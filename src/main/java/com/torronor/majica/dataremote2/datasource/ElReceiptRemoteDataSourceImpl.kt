/*
 * Fetches receipt information from ApiService and returns it as a Result. A successful reply is
 * returned unchanged, while an error is passed through the injected errorMapper and wrapped in
 * Failure.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import model.ElReceiptInformation
import result.Failure
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Ok

class ElReceiptRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : ElReceiptDataSource {
    override suspend fun getElReceiptInformation(): Result<
            ElReceiptInformation,
            AppError.ApiException
            > {
        // The when covers both Ok and Err, so only the error branch changes the value returned.
        return when (val result = apiService.getElReceiptInformation()) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
