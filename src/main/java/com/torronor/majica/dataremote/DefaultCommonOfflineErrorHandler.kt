/*
 * Filters API errors for common offline handling and publishes the accepted ones on
 * errorEventFlow. Maintenance errors are always refused. A server error is accepted only when it
 * has a non-2xx status; every other listed type is accepted. Collectors of errorEventFlow receive
 * only errors that tryHandle accepted.
 */
package com.torronor.majica.dataremote

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.isMaintenanceError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class DefaultCommonOfflineErrorHandler : CommonOfflineErrorHandler {
    /**
     * There is no replay, so an error emitted while nothing collects is lost. The huge extra
     * buffer keeps tryEmit from returning false because of backpressure.
     */
    private val _errorEventFlow = MutableSharedFlow<AppError.ApiException>(extraBufferCapacity = Int.MAX_VALUE)

    override val errorEventFlow: SharedFlow<AppError.ApiException> = _errorEventFlow
        .onEachSharedFlow {
            Timber.tag("DefaultCommonOfflineErrorHandler").d("errorEventFlow: $it")
        }

    override fun tryHandle(error: AppError.ApiException): Boolean {
        val isAllowedByType =
            error
                .isMaintenanceError()
                .not() &&
                when (error) {
                    is AppError.ApiException.ServerException -> {
                        // Example: a status of 500 passes, while 200 or a missing status is
                        // rejected.
                        error.statusCode != null && (200..299).contains(error.statusCode).not()
                    }
                    is AppError.ApiException.TimeoutException,
                    is AppError.ApiException.NetworkException,
                    is AppError.ApiException.InvalidDataException,
                    is AppError.ApiException.UnknownException,
                    is AppError.ApiException.CallCancellationException,
                    -> true
                }

        // tryEmit runs only when the type check passes. The result is false if either step fails.
        val result = isAllowedByType && _errorEventFlow.tryEmit(error)
        Timber.tag("DefaultCommonOfflineErrorHandler").d("tryHandle: error=$error -> $result")

        return result
    }
}
