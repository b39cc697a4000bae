/*
 * Turns a Retrofit call that returns BaseResponse<List<R>> into a call whose body is a Result
 * holding exactly one R or a CallError, delivered only through enqueue. The inner callback
 * converts each raw response or transport failure into a Result, and completeCallback then decides
 * whether to hand it to the caller at once. Offline-type errors on an original request instead go
 * to RetryRequestManager inside a coroutine, and whatever it returns is delivered. Retry attempts
 * are copies of this call whose request carries a RetryRequest tag, so their errors are always
 * passed straight through. Along the way it records the server time from the Date header and posts
 * notices on the default EventBus.
 */
package com.torronor.majica.dataremote.service

import com.torronor.majica.dataremote.CommonOfflineErrorHandler
import com.torronor.majica.dataremote.response.BaseResponse
import com.torronor.majica.dataremote.retry.RetryRequestManager
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.isMaintenanceError
import com.torronor.majica.domain2.bus.CouponExpireEvent
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import app.dispatch.DispatcherSource
import kotlinx.coroutines.launch
import app.mapper.ThrowableMapper
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import dates.toDate
import okio.Timeout
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import app.shared.LongHolder
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date

/**
 * successType decides whether a 2xx response with no body may become Ok(Unit); errorConverter
 * parses non-2xx bodies into error entries; the remaining collaborators are used only on the error
 * path in completeCallback.
 */
internal data class SingleResultCall<R : Any>(
    private val delegate: Call<BaseResponse<List<R>>>,
    private val responseType: ParameterizedType,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, List<BaseResponse.ErrorResponse>>,
    private val remoteErrorMapper: ThrowableMapper,
    private val appCoroutineScope: DispatcherSource,
    private val retryRequestManager: RetryRequestManager,
    private val commonOfflineErrorHandler: CommonOfflineErrorHandler,
) : Call<Result<R, CallError>> {

    // Builds a fresh copy of this call whose request is tagged as a retry of this call.
    @Suppress("UNCHECKED_CAST")
    private fun retryCallFactory(): () -> Call<Any> = {
        val retryCall = delegate.clone()
        val retryRequest = retryCall.request().newBuilder()
            .tag(RetryRequest::class.java, RetryRequest(this as Call<Any>))
            .build()
        copy(delegate = RequestOverrideCall(retryCall, retryRequest)) as Call<Any>
    }

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * Only the delegate is cloned; the clone shares the mapper, scope, retry manager and offline
     * handler with this call.
     */
    override fun clone(): SingleResultCall<R> {
        return copy(delegate = delegate.clone())
    }

    override fun request(): Request {
        return delegate.request()
    }

    /**
     * Callers must use enqueue, because the retry path needs to suspend and deliver its result
     * asynchronously.
     */
    override fun execute(): Response<Result<R, CallError>> {
        throw UnsupportedOperationException("This adapter does not support sync execution")
    }

    /**
     * Every outcome, success or failure, reaches the caller through callback.onResponse with a
     * Result body; callback.onFailure is never called here.
     */
    override fun enqueue(callback: Callback<Result<R, CallError>>) {
        delegate.enqueue(object : Callback<BaseResponse<List<R>>> {

            override fun onResponse(
                call: Call<BaseResponse<List<R>>>,
                response: Response<BaseResponse<List<R>>>,
            ) {
                // A non-2xx code is replaced by 200, so the outer Response always counts as
                // successful and the error travels in the body. For example, 503 is reported as
                // 200 with an Err body, while 201 is kept.
                val statusCode = response.raw().code

                completeCallback(
                    Response.success(
                        statusCode.takeIf { it in 200 until 300 } ?: 200,
                        response.toResult(),
                    )
                )
            }

            // When returnX is false, the error list must be non-empty and becomes an HttpError
            // with no exception. When it is true, the list must be empty and result non-null. Any
            // failed check throws IllegalStateException, which runCatching captures and mapError
            // passes to fromThrowable.
            private fun BaseResponse<List<R>>.toResult(): Result<R, CallError> =
                this.resultSet.error.orEmpty()
                    .runCatching {
                        if (!this@toResult.resultSet.returnX) {
                            check(this.isNotEmpty()) {
                                "resultSet.error must be not empty when resultSet.return is false."
                            }
                            throw CallError.HttpError(this, null)
                        }
                        check(this.isEmpty()) {
                            "resultSet.error must be null or empty when resultSet.return is true, but it was $this"
                        }
                        val result = checkNotNull(this@toResult.resultSet.result) {
                            "resultSet.result must be not null when resultSet.return is true"
                        }
                        // exactly one item is expected: none -> 404, several -> 409
                        if (result.size != 1) {
                            if (result.isEmpty()) {
                                // Synthetic responses with a "{}" body give the error a status
                                // code. For example, a result of [] gives 404, [a, b] gives 409,
                                // and [a] gives Ok(a).
                                throw CallError.HttpError(
                                    emptyList(),
                                    HttpException(Response.error<Any>(404, "{}".toResponseBody(APPLICATION_JSON)))
                                )
                            }
                            throw CallError.HttpError(
                                emptyList(),
                                HttpException(Response.error<Any>(409, "{}".toResponseBody(APPLICATION_JSON)))
                            )
                        }
                        result[0]
                    }
                    .mapError(CallError.Companion::fromThrowable)

            // Transport failures go down the same completeCallback path as parsed errors, so they
            // can also be held back for retry; logging happens after delivery.
            override fun onFailure(call: Call<BaseResponse<List<R>>>, t: Throwable) {
                completeCallback(Response.success(Err(CallError.fromThrowable(t))))
                Timber.tag("CallAdapterFactory").e(t, "onFailure: $t")
            }

            // Only methods whose Invocation tag carries RetryPolicy post notices. Requests without
            // an Invocation tag return early, and notice fields that are absent are posted as
            // nulls.
            private fun handleNoticesResponse(response: BaseResponse<List<R>>) {
                val method = delegate.request().tag(Invocation::class.java)?.method()
                    ?: return

                if (method.getAnnotation(RetryPolicy::class.java) != null && response.resultSet.notice != null) {
                    EventBus.getDefault().post(
                        CouponExpireEvent(
                            response.resultSet.notice?.onceInHours,
                            response.resultSet.notice?.data?.title,
                            response.resultSet.notice?.data?.message,
                            response.resultSet.notice?.data?.buttonText
                        )
                    )
                }

            }

            // An Ok result is delivered directly. An Err result is mapped by remoteErrorMapper,
            // which must return an AppError.ApiException for the cast to hold, and is then either
            // delivered or handed to the retry manager.
            private fun completeCallback(response: Response<Result<R, CallError>>) {
                val request = request()
                val url = request.url
                Timber.tag("[Retry_CallAdapterFactory]").d("[] url=$url request=$request")
                // The body is non-null because every caller builds the Response with
                // Response.success and a non-null Result.
                response.body()!!.let {
                    when (it) {
                        is Ok -> {
                            callback.onResponse(this@SingleResultCall, response)
                            Timber.tag("[Retry_CallAdapterFactory]")
                                .d("[SUCCESS] url=$url request=$request")
                        }
                        is Err -> {
                            val apiException = remoteErrorMapper(it.error) as AppError.ApiException
                            // Methods marked with RetryExemption always receive their errors
                            // unchanged, before any retry check.
                            val exemptTag = request.getInvocationMethodAnnotation(RetryExemption::class.java)
                            if (exemptTag != null) {
                                callback.onResponse(this@SingleResultCall, response)
                                Timber.tag("[Retry_CallAdapterFactory]")
                                    .d("[FAILED] [NOT RETRY] @RetryOnBarcodeOfflineError url=$url request=$request")
                                return
                            }

                            // Only copies built by retryCallFactory carry this tag, so a failed
                            // retry is delivered rather than retried again.
                            val retryTag = request.tag(RetryRequest::class.java)
                            val isOriginalRequest = retryTag == null
                            // Maintenance errors are never offline. A ServerException counts only
                            // when its status code is present and outside 200..299; for example,
                            // 500 is offline but a null code is not. Timeout, network,
                            // invalid-data, unknown and cancellation errors always count, and any
                            // other subtype throws NoWhenBranchMatchedException.
                            val isOfflineError = when {
                                apiException.isMaintenanceError() -> false
                                apiException is AppError.ApiException.ServerException -> {
                                    apiException.statusCode?.let { code -> code !in 200 until 300 } ?: false
                                }
                                apiException is AppError.ApiException.TimeoutException
                                    || apiException is AppError.ApiException.NetworkException
                                    || apiException is AppError.ApiException.InvalidDataException
                                    || apiException is AppError.ApiException.UnknownException
                                    || apiException is AppError.ApiException.CallCancellationException -> true
                                else -> throw NoWhenBranchMatchedException()
                            }
                            Timber.tag("[Retry_CallAdapterFactory]").d(
                                "[*] url=$url request=$request" +
                                    ", isOriginalRequest=$isOriginalRequest" +
                                    ", isOfflineError=$isOfflineError" +
                                    ", apiException=$apiException"
                            )
                            when {
                                // An error is held back for retry only when it is on the original
                                // request and is an offline error, and its caller has not
                                // cancelled the call (a newer load replacing it is not offline).
                                !isOriginalRequest || !isOfflineError || isCanceled() -> {
                                    callback.onResponse(this@SingleResultCall, response)
                                    Timber.tag("[Retry_CallAdapterFactory]")
                                        .d("[FAILED] [DEFAULT] url=$url request=$request")
                                }
                                else -> {
                                    Timber.tag("[Retry_CallAdapterFactory]")
                                        .d("[FAILED] [OFFLINE_ERROR ORIGINAL] [START] url=$url request=$request")
                                    // The caller's callback waits until awaitOriginalCall returns.
                                    // The offline handler runs through the lambda, and each new
                                    // attempt comes from retryCallFactory.
                                    appCoroutineScope.launch {
                                        val newResponse = retryRequestManager.awaitOriginalCall<R>(
                                            this@SingleResultCall,
                                            { commonOfflineErrorHandler.tryHandle(apiException) },
                                            retryCallFactory()
                                        )
                                        when (newResponse) {
                                            // A null result is delivered as a cancellation error
                                            // instead of the original offline error.
                                            null -> {
                                                callback.onResponse(
                                                    this@SingleResultCall,
                                                    Response.success(
                                                        Err(CallError.fromThrowable(CallCancellationException()))
                                                    )
                                                )
                                                Timber.tag("[Retry_CallAdapterFactory]")
                                                    .d("[FAILED] [CANCEL] url=$url request=$request")
                                            }
                                            else -> {
                                                // The retried response is delivered as it is,
                                                // including when it is itself an Err.
                                                callback.onResponse(this@SingleResultCall, newResponse)
                                                Timber.tag("[Retry_CallAdapterFactory]").d(
                                                    "[FAILED] [OFFLINE_ERROR ORIGINAL] [DONE] url=$url request=$request -> $newResponse"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Before converting, it parses the Date header. LongHolder is created lazily and its
            // value is set only while it is still 0, so the first parsed server time is kept. Any
            // exception here is printed and ignored, and conversion goes on.
            private fun Response<BaseResponse<List<R>>>.toResult(): Result<R, CallError> {
                // remembers the server time from the first response carrying a Date header
                try {
                    val dateText = raw().headers["Date"]
                    var serverTime: Date? = null
                    serverTime = if (dateText != null) {
                        dateText.toDate()
                    } else serverTime
                    if (serverTime != null) {
                        val cal: Calendar = Calendar.getInstance()
                        cal.setTime(serverTime)
                        if (LongHolder.instance == null) {
                            LongHolder.instance = LongHolder()
                        }
                        val holder = LongHolder.instance
                        if (holder != null && holder.value == 0L) {
                            holder.value = cal.getTimeInMillis()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // A 2xx response with a body posts notices and is then unwrapped to its single
                // item. A 2xx response without a body becomes Ok(Unit) only when successType is
                // Unit, and becomes UnexpectedCallError otherwise.
                return if (isSuccessful) {
                    val body: BaseResponse<List<R>>? = body()
                    if (body != null) {
                        handleNoticesResponse(body)
                        return body.toResult()
                    }

                    @Suppress("UNCHECKED_CAST")
                    if (successType == Unit::class.java) {
                        Ok(Unit as R)
                    } else {
                        Err(
                            CallError.UnexpectedCallError(
                                IllegalStateException(
                                    """Response code is ${raw().code} but body is null.
                  |If you expect response body to be null then define your API method as returning Unit:
                  |@POST fun postSomething(): Result<Unit, CallError>
                """.trimMargin()
                                )
                            )
                        )
                    }
                } else {
                    // The HttpException is created first so that a failure to read or convert the
                    // error body can be attached to it as suppressed. The error list is then
                    // empty.
                    val httpError = HttpException(this)
                    Err(
                        runCatching {
                            // use closes the error body after conversion. A null error body or a
                            // null conversion result falls into the failure branch.
                            errorBody()!!.use { errorConverter.convert(it)!! }
                        }.fold(
                            success = { errorResponses -> CallError.HttpError(errorResponses, httpError) },
                            failure = {
                                httpError.addSuppressed(it)
                                CallError.HttpError(emptyList(), httpError)
                            }
                        )
                    )
                }
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted()

    /**
     * This reads the delegate's state, so calling cancel() before an error is delivered makes
     * completeCallback skip the retry path.
     */
    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun timeout(): Timeout = delegate.timeout()
}
