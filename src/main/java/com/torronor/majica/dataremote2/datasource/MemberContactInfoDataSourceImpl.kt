/*
 * Fetches the member's contact information from ApiService and converts its failures into the
 * domain error type. A successful result is returned as it is, while an Err has its error passed
 * through errorMapper and wrapped in Failure.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote2.response.membercontact.MemberContactInformationResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class MemberContactInfoDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : MemberContactDataSource {
    override suspend fun getMemberContactInfo(): Result2<MemberContactInformationResponse, AppError.ApiException> {
        val result = apiService.getMemberContactInformation()
        // Only the error branch is converted; the success value is not mapped.
        return when (result) {
            is Err -> Failure(errorMapper(result.error))
            is Ok -> result
        }
    }
}
