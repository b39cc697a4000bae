/*
 * Declares reading the account suspend status and updating the status, which is passed as a String
 * and answered with untyped Any.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.account.SuspendStatusResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface AccountStatusDataSource {
    suspend fun getAccountSuspendStatus(): Result2<SuspendStatusResponse, AppError.ApiException>

    suspend fun updateAccountStatus(status: String): Result2<Any, AppError.ApiException>
}
