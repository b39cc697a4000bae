/*
 * Declares updating the member contact, given as a single String and answered with untyped Any.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.domain.model.AppError
import result.Result2

interface MemberContactUpdateDataSource {
    suspend fun updateMemberContactInfo(contact: String): Result2<Any, AppError.ApiException>
}
