package com.torronor.majica.dataremote.service

import com.squareup.moshi.JsonEncodingException
import com.torronor.majica.dataremote.response.BaseResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * The error side of every call's Result: the server's error entries (with the HTTP failure when
 * there was one), a transport failure, or anything else that went wrong.
 */
sealed class CallError : Throwable() {

    /** The server answered with error entries; [cause] is set when the HTTP status was not 2xx. */
    data class HttpError(
        val errorResponses: List<BaseResponse.ErrorResponse>,
        override val cause: HttpException?,
    ) : CallError()

    data class IOError(override val cause: IOException) : CallError()

    data class UnexpectedCallError(override val cause: Throwable) : CallError()

    companion object {
        fun fromThrowable(throwable: Throwable): CallError = when (throwable) {
            is CallError -> throwable
            // Malformed JSON is not a transport failure; the mappers classify it as invalid data.
            is JsonEncodingException -> UnexpectedCallError(throwable)
            is IOException -> IOError(throwable)
            else -> UnexpectedCallError(throwable)
        }
    }
}
