/*
 * Declares resolving the redirect URL for a given URL; both are Strings.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.domain.model.AppError
import result.Result2

interface RedirectUrlRemoteDataSource {
    suspend fun getRedirectUrl(url: String): Result2<String, AppError.ApiException>
}
