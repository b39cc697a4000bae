package com.torronor.majica.dataremote.service;

import com.torronor.majica.dataremote.response.BaseResponse;

import okhttp3.ResponseBody;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Adapts calls whose body is BaseResponse<R> into ResultCall<R>. The three final fields are shared
 * by every ResultCall it creates.
 */
public final class ResultCallAdapter<R> implements retrofit2.CallAdapter<BaseResponse<R>, ResultCall<R>> {

  private final ParameterizedType responseType;

  private final Type successType;

  private final retrofit2.Converter<ResponseBody, List<BaseResponse.ErrorResponse>> errorConverter;

  public ResultCallAdapter(ParameterizedType responseType, Type successType,
      retrofit2.Converter<ResponseBody, List<BaseResponse.ErrorResponse>> errorConverter) {
    this.responseType = responseType;
    this.successType = successType;
    this.errorConverter = errorConverter;
  }

  @Override
  public ParameterizedType responseType() {
    return responseType;
  }

  public final ParameterizedType getResponseType() {
    return responseType;
  }

  public final Type getSuccessType() {
    return successType;
  }

  public final retrofit2.Converter<ResponseBody, List<BaseResponse.ErrorResponse>> getErrorConverter() {
    return errorConverter;
  }

  @Override
  public ResultCall<R> adapt(retrofit2.Call<BaseResponse<R>> call) {
    // Each call is wrapped in a fresh ResultCall with the same types and error converter.
    return new ResultCall<>(call, responseType, successType, errorConverter);
  }
}
