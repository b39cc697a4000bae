/*
 * Declares fetching pass information; MaintenanceApiService has a getPassInformation call with the
 * same response type.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.response.PassInformationResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface PassInformationRemoteDataSource {
    suspend fun getPassInformation(): Result2<PassInformationResponse, AppError.ApiException>
}
