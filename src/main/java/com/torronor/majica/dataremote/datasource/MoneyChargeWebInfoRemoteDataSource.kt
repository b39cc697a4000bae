/*
 * Declares fetching the money charge web info URL, which is returned as a plain String.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.domain.model.AppError
import result.Result2

interface MoneyChargeWebInfoRemoteDataSource {
    suspend fun getMoneyChargeWebInfoUrl(): Result2<String, AppError.ApiException>
}
