/*
 * Fetches home information from the API service and converts each failure into an API error
 * through the mapper. The regular fetch also passes that error to the barcode offline handler,
 * whereas the splash variant only maps it.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import app.mapper.ThrowableMapper
import com.torronor.majica.dataremote.BarcodeOfflineErrorHandler
import com.torronor.majica.dataremote.response.home.HomeInformationResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

@Suppress("MaxLineLength")
class HomeRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
    private val barcodeOfflineErrorHandler: BarcodeOfflineErrorHandler,
) : HomeRemoteDataSource {
    override suspend fun getHomeInformation(): Result2<HomeInformationResponse, AppError.ApiException> {
        val homeInfo: Result2<HomeInformationResponse, AppError.ApiException> =
            when (val result = apiService.getHomeInformation()) {
                is Ok -> result
                is Err -> Failure(errorMapper.invoke(result.error))
            }
        // The handler only ever sees errors that were already mapped, and its return value is not
        // used, so the same failure is still returned to the caller.
        if (homeInfo is Err) {
            barcodeOfflineErrorHandler.tryHandle(homeInfo.error)
        }
        return homeInfo
    }

    /**
     * Splash failures are mapped and returned without being passed to the barcode offline handler.
     */
    override suspend fun getHomeInformationInSplash(): Result2<HomeInformationResponse, AppError.ApiException> =
        when (val result = apiService.getHomeInformationInSplash()) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
}
