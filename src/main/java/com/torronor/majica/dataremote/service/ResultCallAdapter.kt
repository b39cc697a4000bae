/*
 * Retrofit call adapter that turns each Call of BaseResponse<R> into a ResultCall<R>, passing on
 * the response type, success type and error-body converter it was built with.
 */
package com.torronor.majica.dataremote.service

import com.torronor.majica.dataremote.response.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ResultCallAdapter<R>(
    val responseType: ParameterizedType,
    val successType: Type,
    val errorConverter: Converter<ResponseBody, List<BaseResponse.ErrorResponse>>,
) : CallAdapter<BaseResponse<R>, ResultCall<R>> {

    /**
     * Returned as given; Retrofit converts response bodies to this type.
     */
    override fun responseType(): ParameterizedType = responseType

    override fun adapt(call: Call<BaseResponse<R>>): ResultCall<R> =
        ResultCall(call, responseType, successType, errorConverter)
}
