/*
 * Decides whether an API error should be published as an offline event for barcode handling, and
 * if so pushes it onto errorEventFlow for collectors. tryHandle first filters by error type and
 * then emits. Its Boolean result tells the caller whether the error was accepted.
 */
package com.torronor.majica.dataremote

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.isMaintenanceError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class DefaultBarcodeOfflineErrorHandler : BarcodeOfflineErrorHandler {
    /**
     * With an unbounded extra buffer, tryEmit never fails for lack of space. If there is no
     * collector, the event is dropped because there is no replay.
     */
    private val _errorEventFlow = MutableSharedFlow<AppError.ApiException>(extraBufferCapacity = Int.MAX_VALUE)

    override val errorEventFlow: SharedFlow<AppError.ApiException> = _errorEventFlow
        .onEachSharedFlow {
            Timber.tag("DefaultOfflineErrorHandler").d("errorEventFlow: $it")
        }

    override fun tryHandle(error: AppError.ApiException): Boolean {
        val isAllowedByType =
            error
                .isMaintenanceError()
                .not() &&
                when (error) {
                    is AppError.ApiException.ServerException -> {
                        // Only a known status outside 2xx qualifies: 503 gives true, while 204 or
                        // a null status gives false.
                        error.statusCode != null && (200..299).contains(error.statusCode).not()
                    }
                    is AppError.ApiException.TimeoutException,
                    is AppError.ApiException.NetworkException,
                    is AppError.ApiException.InvalidDataException,
                    is AppError.ApiException.UnknownException,
                    is AppError.ApiException.CallCancellationException,
                    -> true
                }

        // Short-circuit evaluation means a filtered-out error is never emitted.
        val result = isAllowedByType && _errorEventFlow.tryEmit(error)
        Timber.tag("DefaultOfflineErrorHandler").d("tryHandle: error=$error -> $result")

        return result
    }
}
