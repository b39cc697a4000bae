package com.torronor.majica.domain.model

/**
 * Why a call counted as offline, for the common offline error screen.
 */
enum class OfflineError {
    TIMEOUT,
    OFFLINE_ERROR,
    RETURN_NOT_200,
    ERROR_IN_APP,
}

/**
 * A timeout, no network, a status other than 200, or anything else that went wrong in the app.
 */
fun AppError.ApiException.toOfflineError(): OfflineError = when (this) {
    is AppError.ApiException.TimeoutException -> OfflineError.TIMEOUT
    is AppError.ApiException.NetworkException -> OfflineError.OFFLINE_ERROR
    is AppError.ApiException.ServerException ->
        if (statusCode != null && statusCode != 200) OfflineError.RETURN_NOT_200 else OfflineError.ERROR_IN_APP
    else -> OfflineError.ERROR_IN_APP
}
