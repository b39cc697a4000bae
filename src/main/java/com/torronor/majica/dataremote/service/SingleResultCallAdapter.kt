/*
 * Retrofit call adapter for responses whose payload is a list, BaseResponse<List<R>>, turning each
 * such Call into a SingleResultCall<R>. Besides the types and the error-body converter, it hands
 * each call a ThrowableMapper, a DispatcherSource named appCoroutineScope, the RetryRequestManager
 * and the CommonOfflineErrorHandler. SingleResultCall decides how they are used.
 */
package com.torronor.majica.dataremote.service

import app.dispatch.DispatcherSource
import app.mapper.ThrowableMapper
import com.torronor.majica.dataremote.CommonOfflineErrorHandler
import com.torronor.majica.dataremote.response.BaseResponse
import com.torronor.majica.dataremote.retry.RetryRequestManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class SingleResultCallAdapter<R : Any>(
    val responseType: ParameterizedType,
    val successType: Type,
    val errorConverter: Converter<ResponseBody, List<BaseResponse.ErrorResponse>>,
    val remoteErrorMapper: ThrowableMapper,
    val appCoroutineScope: DispatcherSource,
    val retryRequestManager: RetryRequestManager,
    val commonOfflineErrorHandler: CommonOfflineErrorHandler,
) : CallAdapter<BaseResponse<List<R>>, SingleResultCall<R>> {

    /**
     * Returned as given; Retrofit reads the response body as this type.
     */
    override fun responseType(): ParameterizedType = responseType

    // Each call gets a new SingleResultCall, and all seven collaborators are shared across them.
    override fun adapt(call: Call<BaseResponse<List<R>>>): SingleResultCall<R> =
        SingleResultCall(
            call,
            responseType,
            successType,
            errorConverter,
            remoteErrorMapper,
            appCoroutineScope,
            retryRequestManager,
            commonOfflineErrorHandler,
        )
}
