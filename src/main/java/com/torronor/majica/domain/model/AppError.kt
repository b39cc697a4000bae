/*
 * Defines a closed hierarchy of unchecked exceptions for local storage, API and other failures, so
 * callers can match every case exhaustively with when. ServerException carries the server's parsed
 * error entries and a status code when one is known. The nested data classes describe the parts of
 * those entries and are not exceptions themselves.
 */
package com.torronor.majica.domain.model

/**
 * The four constructors mirror RuntimeException's; every subclass shown uses only the cause form.
 */
sealed class AppError : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)

    class UnknownException(cause: Throwable?) : AppError(cause = cause)

    /**
     * This UnknownException shares its simple name with the top-level and API ones, so references
     * must qualify it by its enclosing class.
     */
    sealed class LocalStorageException(cause: Throwable?) : AppError(cause = cause) {
        class FileException(cause: Throwable?) : LocalStorageException(cause)
        class DatabaseException(cause: Throwable?) : LocalStorageException(cause)
        class UnknownException(cause: Throwable?) : LocalStorageException(cause)
    }

    sealed class ApiException(cause: Throwable?) : AppError(cause = cause) {

        class NetworkException(cause: Throwable?) : ApiException(cause = cause)

        class TimeoutException(cause: Throwable?) : ApiException(cause = cause)

        class InvalidDataException(cause: Throwable?) : ApiException(cause = cause)

        class CallCancellationException(cause: Throwable?) : ApiException(cause = cause)

        class UnknownException(cause: Throwable?) : ApiException(cause = cause)

        data class Messages(
            val popup: Int,
            val title: String,
            val description: String,
        )

        data class Link(
            val title: String?,
            val url: String?,
        )

        data class ErrorButton(
            val caption: String,
            val url: String,
            val params: Params? = null,
        ) {
            data class Params(
                val accessToken: String?,
                val authToken: String?,
            )
        }

        /**
         * errors may be empty, and statusCode is null when no status was received; isOfflineError
         * treats a null status as not offline.
         */
        class ServerException(
            val errors: List<Error>,
            val statusCode: Int?,
            cause: Throwable?,
        ) : ApiException(cause = cause) {
            data class Error(
                val errorCode: String?,
                val message: String?,
                val messages: Messages?,
                val link: Link?,
                val buttons: List<ErrorButton>,
                val pathOrLink: String?,
            )
        }
    }
}
