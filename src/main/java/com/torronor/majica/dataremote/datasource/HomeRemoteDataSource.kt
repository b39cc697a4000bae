/*
 * Declares two ways to fetch the same HomeInformationResponse: a general one and one for the
 * splash screen.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.response.home.HomeInformationResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface HomeRemoteDataSource {
    suspend fun getHomeInformation(): Result2<HomeInformationResponse, AppError.ApiException>

    suspend fun getHomeInformationInSplash(): Result2<HomeInformationResponse, AppError.ApiException>
}
