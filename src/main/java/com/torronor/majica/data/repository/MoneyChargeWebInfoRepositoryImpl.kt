/*
 * Gets the money-charge web info URL from the remote source on the default dispatcher. The remote
 * result, either the URL or an API error, is returned unchanged.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.dataremote.datasource.MoneyChargeWebInfoRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Result
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import repository.MoneyChargeWebInfoRepository

class MoneyChargeWebInfoRepositoryImpl(
    private val remoteDataSource: MoneyChargeWebInfoRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MoneyChargeWebInfoRepository {
    /**
     * No caching or local fallback is involved, so each call reaches the remote source.
     */
    override suspend fun getMoneyChargeWebInfoUrl(): Result<String, AppError.ApiException> =
        withContext(appCoroutineDispatchers.getDefault()) {
            remoteDataSource.getMoneyChargeWebInfoUrl()
        }
}
