package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.SmsAuthRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.request.SMSConfirmRequest
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import mapper.toRequestShortBody
import app.domain.repository.SmsConfirmService
import result.Result2
import result.Success

/**
 * Implementation of [SmsConfirmService] that delegates to [SmsAuthRemoteDataSource].
 *
 * Responsible for coordinating the SMS confirmation flow:
 * 1. Maps the domain-level [SMSConfirmRequest] to a data-layer format using [toRequestShortBody].
 * 2. Sends the request to the remote data source.
 * 3. Returns a [Result2<Unit, AppError>] to indicate success or failure.
 *
 * @property smsAuthRemoteDataSource Data source for performing SMS confirmation calls.
 */
class RegisterRepositoryImpl(
    private val smsAuthRemoteDataSource: SmsAuthRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : SmsConfirmService {
    /**
     * The success payload is dropped and replaced with Unit, so callers learn only whether
     * confirmation succeeded. A failure keeps its AppError and is returned unchanged.
     */
    override suspend fun smsConfirm(request: SMSConfirmRequest): Result2<Unit, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // Mapping happens inside withContext, so both building the body and the call run on
            // the default dispatcher.
            val body = request.toRequestShortBody()
            val result = smsAuthRemoteDataSource.smsConfirm(body = body)
            when (result) {
                is Ok -> Success(value = Unit)
                is Err -> result
            }
        }
}
