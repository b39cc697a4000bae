/*
 * Declares fetching the member's contact information; it takes no arguments and fails with an
 * ApiException.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.membercontact.MemberContactInformationResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface MemberContactDataSource {
    suspend fun getMemberContactInfo(): Result2<MemberContactInformationResponse, AppError.ApiException>
}
