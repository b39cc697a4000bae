/*
 * Downloads a file from a URL into memory as one byte array and checks that the body fits in an
 * array and matches its declared length. Every throwable is caught as a failure, then cancellation
 * is rethrown and the rest are mapped to an AppError.ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import java.io.IOException
import java.util.concurrent.CancellationException
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import result.Success

class DefaultFileRemoteDataSource(
    private val apiService: ApiService,
    private val remoteErrorMapper: ThrowableMapper,
) : FileRemoteDataSource {

    override suspend fun downloadFileAsBytes(
        url: String
    ): Result2<ByteArray, AppError.ApiException> {
        val results: Result2<ByteArray, Throwable> = try {
            val body = apiService.downloadFile(url)
            val contentLength = body.contentLength()
            // A ByteArray holds at most Int.MAX_VALUE bytes, so a larger declared length is
            // rejected before anything is read.
            if (contentLength > Int.MAX_VALUE) {
                throw IOException(
                    "Cannot buffer entire body for content length: $contentLength",
                )
            }

            val bytes = body.source().use { it.readByteArray() }
            val actualLength = bytes.size
            // A length of -1 means unknown, so the check is skipped; a declared 1024 with 1000
            // bytes read throws, and that IOException is caught below and mapped like any other
            // error.
            if (contentLength != -1L && contentLength != actualLength.toLong()) {
                throw IOException(
                    "Content-Length ($contentLength) and stream length ($actualLength) disagree",
                )
            }
            Success(bytes)
        } catch (e: Throwable) {
            Failure(e)
        }

        // Coroutine cancellation is propagated instead of being mapped to an error
        when (results) {
            is Ok -> Unit
            is Err -> {
                val error = results.error
                if (error is CancellationException) {
                    throw error
                }
            }
        }

        return when (results) {
            is Ok -> results
            is Err -> Failure(remoteErrorMapper(results.error))
        }
    }
}
