/*
 * Declares fetching a caution statement by its String id; a failure is an ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.response.caution.CautionStatementResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface CautionStatementRemoteDataSource {
    suspend fun getCautionStatement(statementId: String): Result2<CautionStatementResponse, AppError.ApiException>
}
