/*
 * Declares downloading the content at a URL as raw bytes.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.domain.model.AppError
import result.Result2

interface FileRemoteDataSource {
    suspend fun downloadFileAsBytes(url: String): Result2<ByteArray, AppError.ApiException>
}
