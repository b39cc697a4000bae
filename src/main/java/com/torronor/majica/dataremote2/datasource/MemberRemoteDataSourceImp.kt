/*
 * Reads and updates member records through ApiService. Each method builds or receives a request
 * body, awaits the service call and translates the result the same way: an Err has its error
 * mapped by errorMapper into a Failure carrying AppError.ApiException, and an Ok is returned
 * without change. The two update methods differ only in the body type they pass, and that type
 * selects the matching updateMember overload on the service.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote2.request.mypage.GetMemberInfoRequestBody
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithAuthTokenRequestBody
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithPasswordRequestBody
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MemberInfoResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class MemberRemoteDataSourceImp(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : MemberDataSource {
    override suspend fun getMember(
        memberId : String,
        token : String,
        memberEmail : String,
        authToken : String,
    ): Result2<MemberInfoResponse, AppError.ApiException> {
        // Member id, token and email go into the request body by position in that order, so
        // swapping these arguments would send values in the wrong fields.
        val memberInfoRequestBody = GetMemberInfoRequestBody(memberId,token,memberEmail)
        val result = apiService.getMember(memberInfoRequestBody)
        return when (result) {
            is Err -> Failure(errorMapper(result.error))
            is Ok -> result
        }
    }

    override suspend fun updateMember(
        memberUpdateWithPasswordRequestBody: MemberUpdateWithPasswordRequestBody
    ): Result2<Any, AppError.ApiException> {
        val result = apiService.updateMember(memberUpdateWithPasswordRequestBody)
        return when (result) {
            is Err -> Failure(errorMapper(result.error))
            is Ok -> result
        }
    }

    override suspend fun updateMemberWithAuthToken(
        memberUpdateWithAuthTokenRequestBody: MemberUpdateWithAuthTokenRequestBody
    ): Result2<Any, AppError.ApiException> {
        val result = apiService.updateMember(memberUpdateWithAuthTokenRequestBody)
        return when (result) {
            is Err -> Failure(errorMapper(result.error))
            is Ok -> result
        }
    }

}
