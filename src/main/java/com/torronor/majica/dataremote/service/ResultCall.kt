/*
 * Adapts a Retrofit call whose body is BaseResponse<R> so that every outcome reaches the caller as
 * a successful Retrofit response carrying a Result<R, CallError>. The only entry point is enqueue.
 * A delegate response is turned into Ok or Err by toResult, and a delegate failure becomes an Err
 * built with CallError.fromThrowable, so the caller's callback gets onResponse and is never given
 * onFailure. The server Date header is saved into LongHolder while its value is still 0.
 * Cancellation, state, request and timeout go straight to the delegate, and synchronous execute is
 * refused.
 */
package com.torronor.majica.dataremote.service

import com.torronor.majica.dataremote.response.BaseResponse
import dates.toDate
import helpers.reportError
import logging.Logger2
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import app.shared.LongHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.Calendar

/**
 * successType decides whether a 2xx response with no body becomes Ok(Unit) or an error, and
 * errorConverter parses the bodies of non-2xx responses.
 */
internal class ResultCall<R>(
    private val delegate: Call<BaseResponse<@JvmSuppressWildcards R>>,
    private val responseType: ParameterizedType,
    private val successType: Type,
    // As CallAdapter.Factory is instantiated by Retrofit when building service, then safe to assume that if
    // it was not instantiated with appropriate type parameters then building service should fail.
    // That's why it is safe to suppress wildcards here.
    private val errorConverter: Converter<ResponseBody, @JvmSuppressWildcards List<BaseResponse.ErrorResponse>>,
) : Call<com.github.michaelbull.result.Result<@JvmSuppressWildcards R, CallError>> {

    override fun cancel() = delegate.cancel()

    /**
     * A Retrofit call can run only once, so the copy wraps delegate.clone() and shares the types
     * and converter, giving a fresh call that can be enqueued again.
     */
    override fun clone(): ResultCall<R> = ResultCall(
        responseType = responseType,
        delegate = delegate.clone(),
        successType = successType,
        errorConverter = errorConverter,
    )

    override fun enqueue(callback: Callback<com.github.michaelbull.result.Result<@JvmSuppressWildcards R, CallError>>) {
        delegate.enqueue(object : Callback<BaseResponse<R>> {
            override fun onResponse(
                call: Call<BaseResponse<R>>,
                response: retrofit2.Response<BaseResponse<R>>
            ) {
                // Response.success rejects codes outside 200..299, so a status such as 404 is
                // passed on as 200 and the failure travels only inside the Err result.
                val httpCode = response.raw().code
                val code = if (httpCode in 200..299) httpCode else HttpURLConnection.HTTP_OK
                val result = toResult(response)
                Logger2.apply {
                    tag = "CallAdapterFactory"
                    log("onResponse: $response $result")
                }
                callback.onResponse(this@ResultCall, retrofit2.Response.success(code, result))
            }

            // Transport failures such as timeouts still reach the caller through onResponse, as an
            // Err, and the log is written after the callback returns.
            override fun onFailure(call: Call<BaseResponse<R>>, t: Throwable) {
                callback.onResponse(
                    this@ResultCall,
                    retrofit2.Response.success(
                        com.github.michaelbull.result.Err(CallError.fromThrowable(t))
                    )
                )
                Logger2.apply {
                    tag = "CallAdapterFactory"
                    logError(t, "onFailure: $t")
                }
            }

            // Captures the server time first, then picks the outcome: a non-2xx status becomes an
            // HttpError or UnexpectedCallError, a body is unpacked by BaseResponse.toResult, and a
            // missing body is Ok(Unit) only when successType is Unit.
            private fun toResult(response: retrofit2.Response<BaseResponse<R>>): com.github.michaelbull.result.Result<R, CallError> {
                try {
                    // A missing header gives null and skips the update, and any exception is
                    // printed and swallowed so the time capture never changes the call's result.
                    val dateString = response.raw().headers["Date"]
                    val date = dateString?.toDate()
                    if (date != null) {
                        val calendar = Calendar.getInstance()
                        calendar.setTime(date)
                        // The holder is created lazily and keeps only the first server time it receives.
                        if (LongHolder.instance == null) {
                            LongHolder.instance = LongHolder()
                        }
                        val holder = LongHolder.instance
                        // A value of 0 marks the holder as unset, so later responses leave an
                        // already stored time unchanged.
                        if (holder != null && holder.value == 0L) {
                            holder.value = calendar.getTimeInMillis()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!response.isSuccessful) {
                    // response.code() is not [200..300)
                    val exception: HttpException = HttpException(response)
                    val parseErrorResult: com.github.michaelbull.result.Result<List<BaseResponse.ErrorResponse>, Throwable> = try {
                        // A null error body throws here and, like a converter failure, is caught
                        // below as Err.
                        val errorBody: ResponseBody = response.errorBody()!!
                        val errorResponses = errorBody.use { errorConverter.convert(it)!! }
                        com.github.michaelbull.result.Ok(errorResponses)
                    } catch (throwable: Throwable) {
                        com.github.michaelbull.result.Err(throwable)
                    }

                    // Parsed errors keep the HttpException alongside them; if parsing failed, both
                    // throwables are reported and the caller sees only the parse failure wrapped
                    // as UnexpectedCallError.
                    val callError =
                        if (parseErrorResult is com.github.michaelbull.result.Ok) CallError.HttpError(parseErrorResult.value, exception)
                        else {
                            val throwable = (parseErrorResult as com.github.michaelbull.result.Err).error
                            reportError(throwable, exception)
                            CallError.UnexpectedCallError(cause = throwable)
                        }
                    return com.github.michaelbull.result.Err(callError)
                }

                val resultBody = response.body()
                if (resultBody != null) {
                    return resultBody.toResult()
                }

                // For example, a 204 reply for a method declared as Result<Unit, CallError> has no
                // body and yields Ok(Unit), while the same reply for any other success type falls
                // through to the error below.
                if (successType == Unit::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    // Suppress result of type cast is never Unit as this cast is checked at runtime anyway.
                    return com.github.michaelbull.result.Ok(Unit) as com.github.michaelbull.result.Result<R, CallError>
                }

                val exception = IllegalStateException(
                    """
                  |Response code is ${response.raw().code} but body is null.
                  |If you expect response body to be null then define your API method as returning Unit:
                  |@POST fun postSomething(): Result<Unit, CallError>
                """.trimMargin()
                )
                val callError = CallError.UnexpectedCallError(cause = exception)
                return com.github.michaelbull.result.Err(callError)
            }

            // Checks the server's own flag: returnX false with errors gives an HttpError. returnX
            // false without errors, returnX true with errors, or returnX true with a null result
            // each raise IllegalStateException, and every throwable is caught and passed through
            // CallError.fromThrowable.
            private fun BaseResponse<R>.toResult(): com.github.michaelbull.result.Result<R, CallError> {
                val error = resultSet.error.orEmpty()

                val callResult: com.github.michaelbull.result.Result<R, Throwable> = try {
                    if (!resultSet.returnX) {
                        if (error.isEmpty()) {
                            throw IllegalStateException("resultSet.error must be not empty when resultSet.return is false.")
                        }
                        // HttpError is thrown as a Throwable here, and this code passes null where
                        // the non-2xx path passes an HttpException.
                        throw CallError.HttpError(error, null)
                    }

                    if (error.isNotEmpty()) {
                        throw IllegalStateException("resultSet.error must be null or empty when resultSet.return is true, but it was $error")
                    }

                    val result = resultSet.result
                        ?: throw IllegalStateException("resultSet.result must be not null when resultSet.return is true")

                    com.github.michaelbull.result.Ok(result)
                } catch (throwable: Throwable) {
                    com.github.michaelbull.result.Err(throwable)
                }

                // Any failure is mapped to a CallError.
                return when (callResult) {
                    is com.github.michaelbull.result.Ok -> callResult
                    is com.github.michaelbull.result.Err -> com.github.michaelbull.result.Err(CallError.fromThrowable(callResult.error))
                }
            }
        })
    }

    /**
     * Callers must use enqueue, because a synchronous run gets this exception instead of a
     * response.
     */
    override fun execute(): retrofit2.Response<com.github.michaelbull.result.Result<@JvmSuppressWildcards R, CallError>> {
        throw UnsupportedOperationException("This adapter does not support sync execution")
    }

    /**
     * Forwarding means cancelling this wrapper cancels the underlying HTTP call, and these flags
     * reflect the delegate's state.
     */
    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
