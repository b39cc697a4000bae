/*
 * Resolves a redirect URL for a given URL by handing it to the remote source on the default
 * dispatcher.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.dataremote.datasource.RedirectUrlRemoteDataSource
import com.torronor.majica.domain.model.AppError
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import repository.RedirectUrlRepository
import result.Result2

class RedirectUrlRepositoryImpl(
    private val remoteDataSource: RedirectUrlRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : RedirectUrlRepository {
    override suspend fun getRedirectUrl(url: String): Result2<String, AppError.ApiException> =
        withContext(appCoroutineDispatchers.default) {
            // Success and error results of the remote call are returned as they are, with no
            // mapping here.
            remoteDataSource.getRedirectUrl(url)
        }

}
