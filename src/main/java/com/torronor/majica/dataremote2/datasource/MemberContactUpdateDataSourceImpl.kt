/*
 * Sends a new contact value to ApiService and converts the outcome into a Result2 whose error side
 * is AppError.ApiException. Failed calls have their error mapped by errorMapper into a Failure,
 * and successful ones pass through unchanged.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote2.request.membercontact.MemberContactUpdateBody
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class MemberContactUpdateDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : MemberContactUpdateDataSource {
    override suspend fun updateMemberContactInfo(contact: String): Result2<Any, AppError.ApiException> {
        // The contact string is wrapped in the request body type that the service call expects.
        val memberContactUpdateBody = MemberContactUpdateBody(contact)
        val result = apiService.updateMemberContactInformation(memberContactUpdateBody)
        return when (result) {
            is Err -> Failure(errorMapper(result.error))
            is Ok -> result
        }
    }
}
