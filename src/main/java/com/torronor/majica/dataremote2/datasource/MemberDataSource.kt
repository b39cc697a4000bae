/*
 * Declares reading and updating member information; every failure is an ApiException.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithAuthTokenRequestBody
import com.torronor.majica.dataremote2.request.mypage.MemberUpdateWithPasswordRequestBody
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MemberInfoResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface MemberDataSource {
    /**
     * All four arguments are Strings, so the compiler cannot catch arguments given in the wrong
     * order.
     */
    suspend fun getMember(memberId : String, token : String, memberEmail : String, authToken : String): Result2<MemberInfoResponse, AppError.ApiException>

    /**
     * This variant takes a password body, while the next takes an auth token. Both return untyped
     * Any.
     */
    suspend fun updateMember(memberUpdateWithPasswordRequestBody: MemberUpdateWithPasswordRequestBody): Result2<Any, AppError.ApiException>

    suspend fun updateMemberWithAuthToken(memberUpdateWithAuthTokenRequestBody: MemberUpdateWithAuthTokenRequestBody): Result2<Any, AppError.ApiException>
}
