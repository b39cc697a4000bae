/*
 * Chooses a Retrofit call adapter from a service method's declared return type. get peels the type
 * layer by layer: the raw type must be Call, its argument a Result, and that Result's error
 * argument exactly CallError. A bare Call or bare Result fails the service build with
 * IllegalStateException. For a match it asks Retrofit for a converter of
 * List<BaseResponse.ErrorResponse>. It then builds a SingleResultCallAdapter when the method
 * carries RetryBypass, handing over the mapper, dispatcher source, retry manager and offline
 * handler it was created with, and a ResultCallAdapter otherwise.
 */
package com.torronor.majica.dataremote.service

import com.torronor.majica.dataremote.CommonOfflineErrorHandler
import com.torronor.majica.dataremote.response.BaseResponse
import com.torronor.majica.dataremote.retry.RetryRequestManager
import com.squareup.moshi.Types
import app.dispatch.DispatcherSource
import logging.Logger2
import app.mapper.ThrowableMapper
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Claims only methods returning Call<com.github.michaelbull.result.Result<T, CallError>>. For any other shape it returns null, so
 * Retrofit asks the next factory.
 */
internal class ResultCallAdapterFactory private constructor(
    private val remoteErrorMapper: ThrowableMapper,
    private val appCoroutineScope: DispatcherSource,
    private val retryRequestManager: RetryRequestManager,
    private val commonOfflineErrorHandler: CommonOfflineErrorHandler
) : CallAdapter.Factory() {

    /**
     * Retrofit calls this for each service method while building the service, passing the method's
     * generic return type and annotations.
     */
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        Logger2.apply { tag = "CallAdapterFactory";  log("$returnType ${annotations.contentToString()}") }

        val callType = getRawType(returnType)

        if (callType != Call::class.java) {
            return null
        }

        // A raw Call has no type arguments, so the declaration is rejected outright instead of
        // being passed to other factories.
        val callTypeParametrized = returnType as? ParameterizedType
            ?: throw IllegalStateException("Return type must be parameterized as Call<Result<T, CallError>>> or Call<Result<out T, out CallError>>>")

        // getParameterUpperBound strips variance, so Call<out Result<...>> and Call<Result<...>>
        // both yield the Result type.
        val resultType = getParameterUpperBound(0, callTypeParametrized)

        if (getRawType(resultType) != com.github.michaelbull.result.Result::class.java) {
            return null
        }

        val resultTypeParametrized = resultType as? ParameterizedType
            ?: throw IllegalStateException("Response type must be parameterized as Result<T, CallError> or Result<out T, out CallError>")

        // The check is exact equality, so Result<T, Throwable> or a subtype of CallError declines
        // and the next factory is tried.
        if (getParameterUpperBound(1, resultTypeParametrized) != CallError::class.java) {
            return null
        }

        val successRawType: Type = getParameterUpperBound(0, resultTypeParametrized)
        val listOfErrors = Types.newParameterizedType(
            /*rawType = */ List::class.java,
            /*typeArguments = */ BaseResponse.ErrorResponse::class.java
        )
        // Retrofit throws if no installed converter handles this type, which fails the service
        // build.
        val errorConverter = retrofit.responseBodyConverter<List<BaseResponse.ErrorResponse>>(
            listOfErrors,
            annotations,
        )

        if (CallAdapterUtils.isAnnotationPresent(annotations, RetryBypass::class.java)){
            // Here the body's result is a list: for success type Item the response type is
            // BaseResponse<List<Item>>, while successType stays Item.
            val responseType = Types.newParameterizedType(
                /* rawType = */ BaseResponse::class.java,
                /* typeArguments = */ Types.newParameterizedType(List::class.java, successRawType)
            )

            // Only this branch uses the four dependencies held by the factory.
            return SingleResultCallAdapter<Any>(
                responseType = responseType,
                successType = successRawType,
                errorConverter = errorConverter,
                remoteErrorMapper = remoteErrorMapper,
                appCoroutineScope = appCoroutineScope,
                retryRequestManager = retryRequestManager,
                commonOfflineErrorHandler = commonOfflineErrorHandler
            ).also { callAdapter ->
                Logger2.apply { tag = "CallAdapterFactory" ; log("successType=${callAdapter.successType}")}
                Logger2.apply { tag = "CallAdapterFactory" ; log("responseType=${callAdapter.responseType}")}
            }
        }else{
            // Generate a different BaseResponse for different successType that contains it. By other words,
            // BaseResponse should 'know' the exact type of 'result'.
            val responseType = Types.newParameterizedType(
                /* rawType = */ BaseResponse::class.java,
                /* typeArguments = */ successRawType
            )

            return ResultCallAdapter<Any>(
                responseType = responseType,
                successType = successRawType,
                errorConverter = errorConverter,
            ).also { callAdapter ->
                Logger2.apply { tag = "CallAdapterFactory" ; log("successType=${callAdapter.successType}")}
                Logger2.apply { tag = "CallAdapterFactory" ; log("responseType=${callAdapter.responseType}")}
            }
        }

    }

    companion object{
        /**
         * The constructor is private, so this is the only way to build the factory.
         */
        fun create(remoteErrorMapper: ThrowableMapper, appCoroutineScope: DispatcherSource, retryRequestManager: RetryRequestManager, commonOfflineErrorHandler: CommonOfflineErrorHandler) =
            ResultCallAdapterFactory(remoteErrorMapper, appCoroutineScope, retryRequestManager, commonOfflineErrorHandler)
    }

}
