/*
 * Classifies AppError values by their concrete subclass and, for ServerException, by error codes
 * and status code. isOfflineError calls isMaintenanceError, which calls getMaintenanceError, so a
 * maintenance match overrides an offline result. Each when lists every subclass without an else
 * branch, so adding a subclass makes these fail to compile until a case is chosen.
 */
@file:JvmName("AppErrorKt")

package com.torronor.majica.domain.model

private const val MAINTENANCE_ERROR_CODE_PREFIX = "90001"
private const val AUTH_ERROR_CODE = "10002999"

@JvmField
val SUSPENDED_ACCOUNT_ERROR_CODES =
    setOf(
        "70027001",
        "20006001",
        "60004001",
    )

/**
 * For example, a ServerException with status 503 and no maintenance-prefixed code is offline, but
 * one with status 204 or a null status is not.
 */
fun AppError.isOfflineError() = isMaintenanceError().not() && when (this) {
    is AppError.LocalStorageException.DatabaseException -> false
    is AppError.LocalStorageException.FileException -> false
    is AppError.LocalStorageException.UnknownException -> false
    is AppError.UnknownException -> false
    is AppError.ApiException.CallCancellationException -> true
    is AppError.ApiException.InvalidDataException -> true
    is AppError.ApiException.NetworkException -> true
    is AppError.ApiException.TimeoutException -> true
    is AppError.ApiException.UnknownException -> true
    is AppError.ApiException.ServerException -> statusCode != null && statusCode !in 200 until 300
}

fun AppError.isMaintenanceError() = getMaintenanceError() != null

fun AppError.isSuspendedOrDeletedAccountError() = when (this) {
    is AppError.ApiException.ServerException -> errors.any { it.errorCode in SUSPENDED_ACCOUNT_ERROR_CODES }
    is AppError.ApiException.CallCancellationException -> false
    is AppError.ApiException.InvalidDataException -> false
    is AppError.ApiException.NetworkException -> false
    is AppError.ApiException.TimeoutException -> false
    is AppError.ApiException.UnknownException -> false
    is AppError.LocalStorageException.DatabaseException -> false
    is AppError.LocalStorageException.FileException -> false
    is AppError.LocalStorageException.UnknownException -> false
    is AppError.UnknownException -> false
}

/**
 * Returns the first entry whose code starts with the prefix, or null; entries with a null code are
 * skipped because the comparison with true fails.
 */
fun AppError.getMaintenanceError() = when (this) {
    is AppError.ApiException.CallCancellationException -> null
    is AppError.ApiException.InvalidDataException -> null
    is AppError.ApiException.NetworkException -> null
    is AppError.ApiException.TimeoutException -> null
    is AppError.ApiException.UnknownException -> null
    is AppError.LocalStorageException.DatabaseException -> null
    is AppError.LocalStorageException.FileException -> null
    is AppError.LocalStorageException.UnknownException -> null
    is AppError.UnknownException -> null
    is AppError.ApiException.ServerException -> errors.firstOrNull { it.errorCode?.startsWith(MAINTENANCE_ERROR_CODE_PREFIX) == true }
}

/**
 * This needs an exact match on any entry, whereas isAppAuthError checks only the first entry and
 * uses a prefix match.
 */
fun AppError.ApiException.ServerException.containAuthError() = errors.any { it.errorCode == AUTH_ERROR_CODE }

fun AppError.isAppAuthError() = this is AppError.ApiException.ServerException && errors.firstOrNull()?.errorCode?.startsWith(AUTH_ERROR_CODE) == true
